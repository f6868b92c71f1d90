/*
 * Runs the game's single Activity: onCreate locks the orientation, builds a full-screen
 * FrameLayout holding a GameSurfaceView sized to that orientation, an OverlayManager for on-screen
 * buttons and an InMobi banner, and starts the Chartboost, InMobi, StartApp and AdSdkLauncher
 * SDKs. Activity, views and ad objects sit in static fields, so static helpers and the shared
 * messageHandler reach them through message codes without holding an instance. Interstitials fall
 * through a chain: a cached Chartboost ad, else a Google interstitial from loadInterstitialAd,
 * whose failure loads an InMobi interstitial, whose failure returns to Chartboost with
 * pendingInterstitialShow set, whose load failure goes to More Apps or StartApp. Lifecycle, focus,
 * key and touch callbacks forward MG_INFO codes to NativeBridge.Y and the matching calls to the ad
 * SDKs. Back press shows a Chartboost ad with pendingExit set, so that closing the ad opens the
 * exit dialog.
 */
package air.josiane;

import air.josiane.sauveterre.stickmanrun.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.chartboost.sdk.Analytics.EngineBridge;
import com.chartboost.sdk.Analytics.GameSurfaceView;
import com.chartboost.sdk.Analytics.AudioPlayer;
import com.chartboost.sdk.Analytics.NativeBridge;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.internal.ab;
import com.google.android.gms.internal.z;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Map;
import java.util.Random;

import unnamed.AdEventListener;
import unnamed.AdInterstitialCore;
import unnamed.AdListenerStub;
import unnamed.AdListenerWrapper;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdServiceFactory;
import unnamed.AdSessionState;
import unnamed.AdSdkLauncher;
import unnamed.AnalyticsTracker;
import unnamed.ExitAdController;
import unnamed.ExitAdFallbackTask;
import unnamed.ExitAdShowTask;
import unnamed.ExitCallback;
import unnamed.ExitListener;
import unnamed.InterstitialAd;
import unnamed.OverlayManager;

public class Main extends Activity
{
    /**
     * Assigned at the start of each onCreate and null before the first one; loadInMobiInterstitial
     * and the handler's ad cases check it, while loadInterstitialAd passes it on unchecked.
     */
    public static Main                  current_activity     = null;
    public static EngineBridge          engineBridge         = null;
    public static GameSurfaceView       surfaceView          = null;
    public static AudioPlayer           audioPlayer          = null;
    public static OverlayManager        overlayManager       = null;
    public static boolean               firstLaunch          = true;
    /**
     * Per-instance flag read by onCreate to pick the requested orientation and surface size, and
     * by onConfigurationChanged to decide which orientation keeps the window visible.
     */
    public boolean                      landscape            = true;
    public FrameLayout                  rootLayout           = null;
    /**
     * Message.what codes for messageHandler; code 3 (ON_PAUSE) is matched but given no action, and
     * any code outside 1 to 7 falls through every branch and does nothing.
     */
    public static final int             SHOW_BANNER          = 2;
    public static final int             HIDE_BANNER          = 1;
    private static final int            ON_PAUSE             = 3;
    public static final int             SHOW_MORE_APP        = 4;
    public static final int             SHOW_INTERS          = 5;
    public static final int             SHOW_BUTTON          = 7;
    public static final int             HIDE_BUTTON          = 6;
    
    /**
     * Dispatches on message.what through a nested if/else chain; the banner cases delegate to
     * showBanner and hideBanner, the button cases edit the overlay directly, and the ad cases run
     * only once an activity exists.
     */
    public static Handler messageHandler = new Handler()
        {
            public final void handleMessage(Message message)
            {
                if (message.what == HIDE_BANNER)
                {
                    hideBanner();
                }
                else
                {
                    if (message.what == SHOW_BANNER)
                    {
                        showBanner();
                    }
                    else
                    {
                        if (message.what == HIDE_BUTTON)
                        {
                            if(overlayManager != null)
                            {
                                OverlayManager overlay = overlayManager;
                                // The shown flag makes hiding idempotent: a second HIDE_BUTTON
                                // finds shown false and does not try to remove views that are
                                // already gone.
                                if (overlay.shown)
                                {
                                    overlay.shown = false;
                                    // Each tracked button is removed from the container before the
                                    // list is cleared, so the list and the container's children
                                    // stay in step.
                                    for (int i = 0; i < overlay.buttons.size(); i++)
                                    {
                                        OverlayManager.OverlayButton button = overlay.buttons.get(i);
                                        overlay.container.removeView(button);
                                    }
                                    overlay.buttons.clear();
                                }
                            }
                        }
                        else
                        {
                            if (message.what == SHOW_BUTTON)
                            {
                                if(overlayManager != null)
                                {
                                    OverlayManager overlay = overlayManager;
                                    if (!overlay.shown)
                                    {
                                        // Clearing first means the list ends up holding exactly
                                        // the four buttons added below, in the order start outer,
                                        // start inner, end inner, end outer, which is the order
                                        // onTouchEvent hit-tests them.
                                        overlay.buttons.clear();

                                        // button size and spacing grow with the screen size
                                        int size = 80;
                                        int spacing;
                                        if (overlay.screenSize >= 1800) {
                                            size = 200;
                                            spacing = 25;
                                        } else if (overlay.screenSize >= 1280) {
                                            size = 150;
                                            spacing = 20;
                                        } else if (overlay.screenSize >= 800) {
                                            size = 100;
                                            spacing = 15;
                                        } else if (overlay.screenSize >= 320) {
                                            spacing = 10;
                                        } else {
                                            spacing = 10;
                                        }

                                        // On each side the outer and inner buttons get offsets
                                        // that differ by exactly size + spacing.
                                        overlay.container.addView(overlay.startOuterButton, OverlayManager.startParams(size, size, size + spacing + 10));
                                        overlay.buttons.add(overlay.startOuterButton);
                                        overlay.container.addView(overlay.startInnerButton, OverlayManager.startParams(size, size, 10));
                                        overlay.buttons.add(overlay.startInnerButton);
                                        overlay.container.addView(overlay.endInnerButton, OverlayManager.endParams(size, size, 10));
                                        overlay.buttons.add(overlay.endInnerButton);
                                        overlay.container.addView(overlay.endOuterButton, OverlayManager.endParams(size, size, spacing + size + 10));
                                        overlay.buttons.add(overlay.endOuterButton);
                                        // Set only after all four views are added; onTouchEvent
                                        // hit-tests buttons only while this is true.
                                        overlay.shown = true;
                                    }
                                }
                            } 
                            else if (message.what != ON_PAUSE)
                            {
                                if (message.what == SHOW_MORE_APP)
                                {
                                    if (Main.current_activity != null)
                                    {                                        
                                    	showMoreAppsOrInterstitial();	                                    
                                    }
                                }
                                else if (message.what == SHOW_INTERS)
                                {
                                    if (Main.current_activity != null)
                                    {
                                        showChartboostInterstitial();
                                    }
                                }
                            }    
                        }
                    }                    
                }                
            }
        };

// inters
    public static String admobManagerId = "YOUR_ADMOB_AD_UNIT_ID";
    /**
     * Created once per process on the first loadInterstitialAd call and reused by every later
     * call, so the ad unit ID is assigned only once.
     */
    public static InterstitialAd gmsInterstitialAd = null;
    /**
     * Installed on the interstitial core by loadInterstitialAd: a ready ad is shown at once, and a
     * failure passes the request down the chain to InMobi.
     */
    public static AdEventListener admobAdListener = new AdEventListener()
    {
		@Override
		public final void onAdReady() {
			// The "show" record is made before service.show(); a RemoteException is only logged,
			// so no fallback runs in that case.
			AdInterstitialCore core = gmsInterstitialAd.core;
			try {
	            core.record("show");
	            core.service.show();
	        } catch (RemoteException e) {
	            AdLog.log("Failed to show interstitial.", e);
	        }			
		}
		
		@Override
		public final void onAdFailed() {
			loadInMobiInterstitial();			
		}		        
    };

//banner
    public static IMBanner inMobiBannerAd = null;
    public static String inMobiManagerId = "YOUR_INMOBI_APP_ID"; 
	public static String inMobiBannerManagerId = "YOUR_INMOBI_BANNER_ID";
	public static IMInterstitial inmobiAd = null;
    
    /**
     * Creates the interstitial on first use, builds a request from an empty builder, creates the
     * ad service on first use and starts a load, then installs admobAdListener; on the very first
     * call the core has no event listener while the service is created, so the listener is
     * attached to the service only after loadAd has been issued.
     */
    private static void loadInterstitialAd()
    {
		if( gmsInterstitialAd == null) {
			gmsInterstitialAd = new InterstitialAd( current_activity);
			
			AdInterstitialCore core = gmsInterstitialAd.core;
			if (core.adUnitId != null) {
				throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
			}
			core.adUnitId = admobManagerId;
		}
		
		// Always true here, since the block above assigns the field when it was null.
		if( gmsInterstitialAd != null) {		    
			AdRequestBuilder.Builder builder = new AdRequestBuilder.Builder();
		    AdRequest adRequest = new AdRequestBuilder(builder, (byte) 0).build();
		    
		    AdInterstitialCore core = gmsInterstitialAd.core;
		    try {
	            // The service is created once and reused, so later calls only issue a new loadAd
	            // on the same service.
	            if (core.service == null) {
	                if (core.adUnitId == null) {
	                	core.record("loadAd");
	                }

	                core.service = AdServiceFactory.create(core.context, new ab(),
	                		core.adUnitId, core.requestSettings);
	                // These wrappers are attached only if listeners were already stored on the
	                // core, which on later calls includes admobAdListener from the step below.
	                if (core.eventListener != null) {
	                	core.service.setAdListener(new AdListenerStub(core.eventListener));
	                }
	                if (core.adListener != null) {
	                	core.service.setAdWrapper(new AdListenerWrapper(core.adListener));
	                }
	            }
	            // The request's bundle is applied to requestSettings only when loadAd reports
	            // true.
	            if (core.service.loadAd(new z(core.context, adRequest))) {
	            	core.requestSettings.apply(adRequest.toBundle());
	            }
	        } catch (RemoteException e) {
	            AdLog.log("Failed to load ad.", e);
	        }
		    
		    try {
		        // Overwrites whatever event listener the core held, so every load after this
		        // reports to admobAdListener.
		        core.eventListener = admobAdListener;
		        if (core.service != null) {
		            core.service.setAdListener(admobAdListener != null ? new AdListenerStub(admobAdListener) : null);
		        }
		    } catch (RemoteException e) {
		        AdLog.log("Failed to set the AdListener.", e);
		    }
		}
	}

    /**
     * Of all the callbacks only two act: a loaded ad is shown at once, and a failure hands over to
     * onInMobiInterstitialFailed.
     */
    public static IMInterstitialListener inMobiInterstitialListener = new IMInterstitialListener() {
      public void onDismissInterstitialScreen(IMInterstitial interstitial) {}

      public void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode) {
        onInMobiInterstitialFailed();
      }

      public void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params) {}

      public void onInterstitialLoaded(IMInterstitial interstitial) {
        if (inmobiAd != null)
          inmobiAd.show();
      }

      public void onLeaveApplication(IMInterstitial interstitial) {}

      public void onShowInterstitialScreen(IMInterstitial interstitial) {}
    };

    /**
     * Creates the InMobi interstitial once, re-attaches the listener and starts a load on each
     * call; if the ad is still INIT or LOADING straight after the load call and StartApp exists, a
     * StartApp ad is shown and the next one loaded, so a StartApp ad can appear while InMobi is
     * still loading.
     */
    public static void loadInMobiInterstitial() {
      if(current_activity!=null)
      {
	      if (inmobiAd == null)
	        inmobiAd = new IMInterstitial( current_activity, inMobiManagerId);
	      inmobiAd.setIMInterstitialListener(inMobiInterstitialListener);
	      inmobiAd.loadInterstitial();
	      if (inmobiAd != null)
	      {
	          IMInterstitial.State state = inmobiAd.getState();
	          if (((state == IMInterstitial.State.INIT) || (state == IMInterstitial.State.LOADING)) && (startAppAd != null))
	          {
	              startAppAd.showAd();
	              startAppAd.loadAd();
	          }
	      }
      }
    }
    
// chartboost interstitial
    public static Chartboost chartboost = null;
    /**
     * Set by onInMobiInterstitialFailed when Chartboost has nothing cached; didCacheInterstitial
     * and didFailToLoadInterstitial each reset it before acting, so one request leads to at most
     * one shown ad.
     */
    public static boolean pendingInterstitialShow = false;
    /**
     * Set by onBackPressed just before a Chartboost ad is shown; the dismiss callbacks reset it
     * and open the exit dialog, so the dialog follows the ad.
     */
    public static boolean pendingExit = false;
    /**
     * An instance field handed to chartboost.onCreate, so its showExitDialog calls reach the Main
     * instance that registered it, while everything else it touches is static.
     */
    public ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {        
	    public void didDismissInterstitial(String str)
	    {
	        // Caching again right after dismissal lets the next show request find a ready
	        // interstitial.
	        chartboost.cacheInterstitial();
	        if (pendingExit == true)
	        {
	            pendingExit = false;                
	            showExitDialog();
	        }          
	    }

	    public void didCacheInterstitial(String str) {	    	
	        if (pendingInterstitialShow == true) {
	            pendingInterstitialShow = false;
	            
	            // Shows the ad that just finished caching and starts caching the next one.
	            chartboost.showInterstitial();
	            chartboost.cacheInterstitial();
	        }
	    }
	
	    public void didFailToLoadInterstitial(String str) {
	    	if (pendingInterstitialShow == true) {
	            pendingInterstitialShow = false;
	            
	            // With no interstitial available the fallback goes to cached More Apps, else to a
	            // StartApp ad; the interstitial cache is retried in both cases.
	            if(chartboost.hasCachedMoreApps()) {
	            	chartboost.showMoreApps();
	            	chartboost.cacheMoreApps();
	            } else {
	            	showStartAppAd();	            	
	            }
	            
	            chartboost.cacheInterstitial();
	        }
	    }
	
	    public void didDismissMoreApps() {
	    	chartboost.cacheMoreApps();
	    	
	    	if (pendingExit == true) {
	            pendingExit = false;
	            
	            showExitDialog();
	        }
	    }
	
	    public void didCloseMoreApps() {}
	    public void didClickMoreApps() {}
	    public void didShowMoreApps() {}
	    public void didCacheMoreApps() {}
	    public void didFailToLoadMoreApps() {
	    	chartboost.hasCachedMoreApps();
	    }
	
	    public void didShowInterstitial(String str) {}
	    public void didClickInterstitial(String str) {}	    
	    // Every should* hook returns true, so Chartboost may request and display both
	    // interstitials and More Apps, including in the first session, with a loading view for
	    // More Apps.
	    public boolean shouldDisplayInterstitial(String str) {
	    	return true;
	    }
	    
        public boolean shouldDisplayMoreApps() {
        	return true;
        }
        
        public boolean shouldRequestInterstitial(String str) {
        	return true;
        }
        
        public boolean shouldRequestMoreApps() {
    		return true;
    	}
        
        public boolean shouldDisplayLoadingViewForMoreApps() {
        	return true;
        }
        
        public void didFailToLoadUrl(String str) {
        }
        public boolean shouldRequestInterstitialsInFirstSession() {
            return true;
        }
    };
    
    /**
     * Does nothing when Chartboost is not set; otherwise shows a cached interstitial or starts the
     * Google interstitial chain, and requests a fresh Chartboost cache in both cases.
     */
    public static void showChartboostInterstitial() {    	
        if (chartboost != null) {
            if (chartboost.hasCachedInterstitial()) {
                chartboost.showInterstitial();
            } else {
                loadInterstitialAd();
            }
            
            chartboost.cacheInterstitial();
        }
    }
    
    /**
     * End of the fallback chain back to Chartboost: with no cached ad, pendingInterstitialShow
     * makes didCacheInterstitial show the next ad to finish caching, or didFailToLoadInterstitial
     * fall back further.
     */
    public static void onInMobiInterstitialFailed() {
        if (chartboost != null)
        {
            if (chartboost.hasCachedInterstitial())
            {
                chartboost.showInterstitial();
            }
            else
            {
                pendingInterstitialShow = true;
            }
            
            chartboost.cacheInterstitial();
        }        
    }

// exit ads
    public static boolean adsEnabled = false;
    
    /**
     * The callback finishes the activity only when exitApp is true, so with exitApp false each
     * path that invokes it ends without leaving the app.
     */
    public static void exitWithAds(final boolean exitApp)
	{		
		ExitCallback callback = new ExitCallback()
        {
			public final void onExit() {
				if (exitApp && (current_activity != null))
                {
                    current_activity.finish();
                }				
			}            
        };
        
        // With ads enabled, hasAd is checked before and after a StartApp attempt; with no ad, a
        // fallback task is built, state 2 is recorded and the callback runs at once, otherwise the
        // show task path runs and state 4 is recorded.
        if(exitApp) {
    		if (adsEnabled)
            {
                ExitAdController adController = new ExitAdController();
                adController.exitCallback = callback;
                
                if (!adController.hasAd()) {
                    showStartAppAd();
                }
                
                if (!adController.hasAd()) {
                	new ExitAdFallbackTask(adController, AdSessionState.sessionManager);
                	adController.exitState = 2;
                    
                	if (adController.exitCallback != null) {
                		adController.exitCallback.onExit();
                    }                    
                } else {
                    // The show task and tryExit run only while exitPending is set; exitPending is
                    // cleared before begin() and restored only if tryExit fails.
                    if (AdSessionState.exitPending) {
                    	new ExitAdShowTask(adController, AdSessionState.sessionManager);
                    	AdSessionState.exitPending = false;
                    	adController.begin();
                        
                    	// When tryExit returns false the callback runs, exitPending is set back to
                    	// true for a later attempt, and the early return skips recording state 4.
                    	if (!AdSessionState.sessionManager.tryExit(adController)) {
                    		if (adController.exitCallback != null) {
                    			adController.exitCallback.onExit();
                            }
                            
                    		AdSessionState.exitPending = true;
	                    	return;
                        }
                    }
                    
                	adController.exitState = 4;
                }
            } else {
            	// With ads disabled, the exit path only shows a StartApp ad and never finishes the
            	// activity itself.
            	showStartAppAd();
            }
        } else {
        	// Same steps as the exitApp branch, except that the Google interstitial is requested
        	// instead of a StartApp ad, and the callback finishes nothing.
        	if (adsEnabled)
            {
                ExitAdController adController = new ExitAdController();
                adController.exitCallback = callback;
                
                if (!adController.hasAd()) {
                	loadInterstitialAd();
                }
                
                if (!adController.hasAd()) {
                	new ExitAdFallbackTask(adController, AdSessionState.sessionManager);
                	adController.exitState = 2;
                    
                	if (adController.exitCallback != null) {
                		adController.exitCallback.onExit();
                    }                    
                } else {
                    if (AdSessionState.exitPending) {
                    	new ExitAdShowTask(adController, AdSessionState.sessionManager);
                    	AdSessionState.exitPending = false;
                    	adController.begin();
                        
                    	if (!AdSessionState.sessionManager.tryExit(adController)) {
                    		if (adController.exitCallback != null) {
                    			adController.exitCallback.onExit();
                            }
                            
                    		AdSessionState.exitPending = true;
	                    	return;
                        }
                    }
                    
                	adController.exitState = 4;
                }
            } else {
            	loadInterstitialAd();
            }
        }		
	}
    
// others
    public static StartAppAd startAppAd = null;
    
    /**
     * Tries cached More Apps, then a cached interstitial, re-caching whichever it shows; with
     * neither it takes the exit-ad path when adsEnabled, else a StartApp ad; chartboost must
     * already be set by onCreate.
     */
    public static void showMoreAppsOrInterstitial() {
    	if (chartboost.hasCachedMoreApps()) {
        	chartboost.showMoreApps();
        	chartboost.cacheMoreApps();
        } else if (chartboost.hasCachedInterstitial()) {                        	
    		chartboost.showInterstitial();
    		chartboost.cacheInterstitial();
        } else {
        	if(adsEnabled) {
        		exitWithAds(false);
        	} else
	        	showStartAppAd();
        }
    }

    /**
     * Shows the current StartApp ad and immediately loads the next one; does nothing before
     * onCreate creates it.
     */
    public static void showStartAppAd() {
        if (startAppAd != null)
        {
            startAppAd.showAd();
            startAppAd.loadAd();
        }
    }
    /**
     * Called from onResume and on regaining focus, so the banner is made visible again after a
     * pause or a dialog.
     */
    public static void showBanner() {
        if (inMobiBannerAd != null) {
            inMobiBannerAd.setVisibility(View.VISIBLE);
        }
    }

    public static void hideBanner() {
        // The banner is hidden only after layout gave it a non-zero size. INVISIBLE keeps its
        // space.
        if ((inMobiBannerAd != null) && (inMobiBannerAd.getWidth() > 0) && (inMobiBannerAd.getHeight() > 0))
          inMobiBannerAd.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the window only in the orientation that matches landscape and hides it in the other;
     * any other orientation value leaves visibility unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        
        if (landscape == true)
        {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setVisible(true);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setVisible(false);
            }
        }
        else
        {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setVisible(true);
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setVisible(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Assigned before any SDK starts, because the static helpers called during and after setup
        // read it.
        current_activity = this;
        // Window features must be requested before setContentView, which runs further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        
        // The hardware volume keys then adjust the music stream that the game's audio uses.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        Display disp = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        disp.getMetrics(dm);

        int w_landscape = 0;
        int h_landscape = 0;

        if (landscape == true)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);            
            // Sides are sorted rather than taken as reported, so the surface gets the locked
            // orientation's shape whatever the device reports now: a 1080 by 1920 report gives
            // 1920 by 1080 in landscape and 1080 by 1920 in portrait.
            w_landscape = Math.max(dm.widthPixels, dm.heightPixels);
            h_landscape = Math.min(dm.widthPixels, dm.heightPixels);
        }
        else {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);            
            w_landscape = Math.min(dm.widthPixels, dm.heightPixels);
            h_landscape = Math.max(dm.widthPixels, dm.heightPixels);
        }

        rootLayout  = new FrameLayout(this);        
        audioPlayer = new AudioPlayer();
        // The surface uses an RGB_565 bitmap of those sizes, and that bitmap, the SDK level and
        // the sizes are passed to NativeBridge.L.
        surfaceView = new GameSurfaceView(this, w_landscape, h_landscape, Bitmap.Config.RGB_565);
        NativeBridge.L(android.os.Build.VERSION.SDK_INT, w_landscape, h_landscape, surfaceView.GetSurfaceBitmap(), new NativeBridge());
        // Added first, so every later child of the FrameLayout, including the overlay buttons and
        // the banner, draws above the game surface.
        rootLayout.addView(surfaceView);
        setContentView(rootLayout);
        overlayManager = new OverlayManager(this, rootLayout);

//Chartboost init        
        chartboost = Chartboost.sharedChartboost();
        // The Chartboost session starts here and both ad types are cached at once, so the first
        // back press or menu press can find a cached ad.
        chartboost.onCreate(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE", chartboostDelegate);
        chartboost.startSession();
        chartboost.cacheInterstitial();
        chartboost.cacheMoreApps();
        
//inmobi inters
        InMobi.initialize(current_activity, inMobiManagerId);
        
//startapp
        StartAppSDK.init(current_activity, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        startAppAd = new StartAppAd(current_activity);
        // Preloading means showStartAppAd has an ad ready when a fallback first reaches it.
        startAppAd.loadAd();
        
        AdSdkLauncher.init(this, "YOUR_AD_SDK_APP_ID", "YOUR_AD_SDK_ZONE_ID");        
        // adsEnabled is set true only by this listener, which switches exitWithAds, the menu key
        // and the exit dialog to the exit-ad paths.
        AdSdkLauncher.setExitListener(new ExitListener() {
			@Override
			public void onExit()
			{
				adsEnabled = true;
			}
        });
        
//banner init        
		inMobiBannerAd = new IMBanner(current_activity,
				inMobiBannerManagerId,
                15);

		float dens = getResources().getDisplayMetrics().density;      
		
		// The banner is 320 by 50 density-independent pixels converted to pixels, so density 2.0
		// gives 640 by 100, centred at the top.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (320.0f * dens),(int) (50.0f * dens));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;				
		
		// View.setAlpha exists only from API 11, so older devices show the banner fully opaque.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) //HONEYCOMB
			inMobiBannerAd.setAlpha(0.7f);
	
      rootLayout.addView(inMobiBannerAd, layoutParams);
      inMobiBannerAd.setRefreshInterval(60);
      inMobiBannerAd.loadBanner();
      inMobiBannerAd.setVisibility(View.VISIBLE);
      
      // firstLaunch is static and outlives activity recreation within the process, so only the
      // first onCreate requests the Google interstitial.
      if (Main.firstLaunch == true)
      {
    	  loadInterstitialAd();
          
          Main.firstLaunch = false;
      }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        
        // Paired with onStop and onDestroy so Chartboost follows the activity lifecycle.
        if (chartboost != null) { chartboost.onStart(this); }
    }
    
    @Override
    public void onPause()
    {        
        super.onPause();
        
    	if (startAppAd != null) { startAppAd.onPause(); }
    	        
        AnalyticsTracker.onPause(this);
        // Window focus loss sends the same pause code, so the native side can receive
        // MG_INFO_PAUSE twice in a row.
        NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_PAUSE, 0, 0);
        AdSdkLauncher.pause(this);
    }    
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        AnalyticsTracker.onResume(this, "YOUR_ANALYTICS_API_KEY");
        NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_RESUME, 0, 0);
        
        if (startAppAd != null) { startAppAd.onResume(); }
        
        // Brings the banner back if a HIDE_BANNER message hid it before the pause.
        showBanner();
        AdSdkLauncher.resume();
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        
        if (chartboost != null) { chartboost.onStop(this); }
    }
    
    @Override
    public void onDestroy()
    {
    	// The banner is destroyed and MG_INFO_QUIT is sent before super.onDestroy runs.
    	if (inMobiBannerAd != null)
            inMobiBannerAd.destroy();

        NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_QUIT, 0, 0);
        
        
        if (chartboost != null) { chartboost.onDestroy(this); }
        
        super.onDestroy();
    }
 
    @Override
    public void onBackPressed()
    {
        // When Chartboost does not handle the key, back shows a cached interstitial, else cached
        // More Apps, with pendingExit set, else the exit dialog; the default back handling is
        // never called, so leaving the app goes through the dialog.
        if (chartboost.onBackPressed() == false) {
            if (chartboost.hasCachedInterstitial()) {
            	pendingExit = true;
                chartboost.showInterstitial();
                chartboost.cacheInterstitial();
            } else if (chartboost.hasCachedMoreApps()) {
            	pendingExit = true;
                chartboost.showMoreApps();
                chartboost.cacheMoreApps();
            } else {                
                showExitDialog();                
            }            
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {            
        	// nextInt(3) yields 0, 1 or 2, so about one menu press in three requests the Google
        	// interstitial and the rest take the exit-ad path or the More Apps chain; returning
        	// true consumes the key.
        	int mng_id = new Random().nextInt(3);
            
            if (mng_id == 0) {
                loadInterstitialAd();
            }
            else {
            	if(adsEnabled) {
            		exitWithAds(false);
            	}
            	else
            		showMoreAppsOrInterstitial();
            }
            
            return true;
        }

        // While an InMobi interstitial is ACTIVE or READY, back is consumed here instead of being
        // passed to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (inmobiAd != null))
        {
            IMInterstitial.State state = inmobiAd.getState();

            if ((state == IMInterstitial.State.ACTIVE) || (state == IMInterstitial.State.READY)) {
              return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Buttons are hit-tested only while the overlay is shown; the pointer index sits in the
        // action's upper byte and the action type in the lowest byte, so 0x0105 is pointer 1 with
        // ACTION_POINTER_DOWN.
        if ((overlayManager != null) && (overlayManager.shown == true))
        {
            boolean button_touched = false;
            OverlayManager overlay = overlayManager;
            int pointerIndex = event.getAction() >> 8;

            if (pointerIndex < event.getPointerCount())
            {
                switch (event.getAction() & 0xff)
                {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                    {
                        int touchX = (int) event.getX(pointerIndex);
                        int touchY = (int) event.getY(pointerIndex);
                        for (int i = 0; i < overlay.buttons.size(); i++)
                        {
                            OverlayManager.OverlayButton button = overlay.buttons.get(i);
                            // Strict comparisons mean a touch exactly on a button's edge misses
                            // it, and the loop stops at the first button hit.
                            if (touchX > button.getLeft() && touchX < button.getRight() && touchY > button.getTop() && touchY < button.getBottom())
                            {
                                button.setHighlighted(true);
                                button.touchX = touchX;
                                button.touchY = touchY;
                                // The pointer index is stored, and ACTION_POINTER_UP matches
                                // buttons against that same index; -1 marks a button that is not
                                // pressed.
                                button.pointerId = pointerIndex;
                                button.refresh();
                                button_touched = true;
                                break;
                            }
                        }
                        break;
                    }
                    // Each event releases at most one button, the first in list order still
                    // holding a pointer.
                    case MotionEvent.ACTION_UP:
                        // releases the first pressed button
                        for (int i = 0; i < overlay.buttons.size(); i++)
                        {
                            OverlayManager.OverlayButton button = overlay.buttons.get(i);
                            if (button.pointerId != -1)
                            {
                                button.setHighlighted(false);
                                button.refresh();
                                button.pointerId = -1;
                                button_touched = true;
                                break;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        for (int i = 0; i < overlay.buttons.size(); i++)
                        {
                            OverlayManager.OverlayButton button = overlay.buttons.get(i);
                            if (button.pointerId == pointerIndex)
                            {
                                button.setHighlighted(false);
                                button.refresh();
                                button.pointerId = -1;
                                button_touched = true;
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            
            // A touch that hit or released a button goes to the default handler and never reaches
            // NativeBridge.Y.
            if (button_touched == true) {
              return super.onTouchEvent(event);
            }
        }

        // Only the raw action values MOVE, DOWN and UP are forwarded with the first pointer's
        // coordinates; pointer down and up actions carry index bits, so they never equal these and
        // go to super.
        int evt = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (evt == MotionEvent.ACTION_MOVE) { //MOVE
            NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_MOUSEMOVE, x, y);
            return true;
        }
        
        if (evt == MotionEvent.ACTION_DOWN) { //DOWN            
            NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_MOUSEDOWN, x, y);
            return true;
        }
        
        if (evt == MotionEvent.ACTION_UP) { //UP
            NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_MOUSEUP, x, y);
            return true;
        }        

        return super.onTouchEvent(event);
    }
    
    /**
     * Builds a three-button dialog: More runs the ad chain, YES takes the exit-ad path or finishes
     * after notifying StartApp, and NO cancels the dialog.
     */
    private void showExitDialog()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Info");
        builder.setMessage("Are you sure Exit ?");
        builder.setIcon(R.drawable.sl_icon_pic);
        builder.setPositiveButton("More", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which)
            {                
                showMoreAppsOrInterstitial();
            }
        });
                
        builder.setNeutralButton("YES", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
            	if(adsEnabled) {
            		exitWithAds(true);
            	} else {
                    // StartApp gets the back press before the activity finishes when exit ads are
                    // off.
                    if (startAppAd != null)
                    	startAppAd.onBackPressed();
                    
                    current_activity.finish();
            	}
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Any window that takes focus, such as the exit dialog, sends pause to the game, and
        // getting focus back sends resume and re-shows the banner.
        if (hasFocus == true)
        {
            NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_RESUME, 0, 0);
            showBanner();
        }
        else
        {
            NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_PAUSE, 0, 0);
        }

        super.onWindowFocusChanged(hasFocus);
    }
}
