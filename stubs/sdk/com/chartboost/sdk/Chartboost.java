// Stand-in for the Chartboost ad SDK, which can't be had here: no network. Every load fails
// ("no fill") unless a test sets fill; the outcome reaches the delegate after the call returns.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final String LOCATION = "Default";
	private static Chartboost instance;
	/** Set only by a test's own call: loads fill. */
	public static boolean fill = false;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ChartboostDelegate delegate;
	private boolean interstitialCached;
	private boolean moreAppsCached;
	private String showing;

	public static Chartboost sharedChartboost() {
		if (instance == null)
			instance = new Chartboost();
		return instance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		Log.d(TAG, "onCreate " + appId);
		// A new session starts with nothing cached and nothing up.
		this.delegate = delegate;
		interstitialCached = moreAppsCached = false;
		showing = null;
	}

	public void startSession() { Log.d(TAG, "startSession"); }
	public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
	public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
	public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }

	public void cacheInterstitial() {
		Log.d(TAG, "cacheInterstitial");
		handler.post(() -> {
			if (fill) {
				interstitialCached = true;
				delegate.didCacheInterstitial(LOCATION);
			} else {
				delegate.didFailToLoadInterstitial(LOCATION);
			}
		});
	}

	public void cacheMoreApps() {
		Log.d(TAG, "cacheMoreApps");
		handler.post(() -> {
			if (fill) {
				moreAppsCached = true;
				delegate.didCacheMoreApps();
			} else {
				delegate.didFailToLoadMoreApps();
			}
		});
	}

	public boolean hasCachedInterstitial() { return interstitialCached; }
	public boolean hasCachedMoreApps() { return moreAppsCached; }

	public void showInterstitial() {
		Log.d(TAG, "showInterstitial " + (interstitialCached ? "up" : "nothing cached"));
		if (interstitialCached) {
			interstitialCached = false;
			showing = "interstitial";
		}
	}

	public void showMoreApps() {
		Log.d(TAG, "showMoreApps " + (moreAppsCached ? "up" : "nothing cached"));
		if (moreAppsCached) {
			moreAppsCached = false;
			showing = "more apps";
		}
	}

	/** Dismisses an ad that is up and returns true; false when none is. */
	public boolean onBackPressed() {
		if (showing == null)
			return false;
		Log.d(TAG, "dismiss " + showing);
		String dismissed = showing;
		showing = null;
		if (dismissed.equals("interstitial"))
			delegate.didDismissInterstitial(LOCATION);
		else
			delegate.didDismissMoreApps();
		return true;
	}
}
