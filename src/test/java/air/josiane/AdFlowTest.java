/*
 * Drives Main's ad handling through the ad SDK classes and checks what each SDK logged and how
 * back, the menu key and the exit dialog behave. Those SDK loads fail unless a test sets their
 * fill flag. Each SDK reports its load outcome on a posted task, so every step idles the main
 * looper before it asserts. The flags are static, so noFill resets them before every test.
 */
package air.josiane;

import static air.josiane.GameShellTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.chartboost.sdk.Analytics.NativeBridge;
import com.chartboost.sdk.Chartboost;
import com.inmobi.monetization.IMInterstitial;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AdServiceFactory;
import unnamed.AdSdkLauncher;
import unnamed.AdSessionState;

/** The interstitial chain, back and the menu key, through the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
	@Before
	public void noFill() {
		// Static flags outlive a test in the same JVM, so each test starts from no fill and from
		// no pending exit or interstitial unless it sets them itself.
		Chartboost.fill = IMInterstitial.fill = AdServiceFactory.fill = AdSdkLauncher.fill = false;
		Main.firstLaunch = false;
		Main.adsEnabled = Main.pendingExit = Main.pendingInterstitialShow = false;
	}

	private static void idle() {
		// Runs the tasks posted to the main looper, which carry load outcomes and dialog clicks;
		// until it runs, no callback has fired.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Main launch() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		idle();
		return main;
	}

	private static AlertDialog exitDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void firstLaunchWithNoFillRunsTheWholeChainToStartApp() {
		Main.firstLaunch = true;
		launch();
		assertTrue(messages("AdServiceFactory").contains("loadAd"));
		assertTrue(messages("IMInterstitial").contains("loadInterstitial"));
		List<String> startApp = messages("StartAppAd");
		// Only the last four StartApp messages are compared, so earlier calls during launch do not
		// matter: the chain ends by showing and loading StartApp twice.
		assertEquals(Arrays.asList("showAd", "loadAd no fill", "showAd", "loadAd no fill"),
				startApp.subList(startApp.size() - 4, startApp.size()));
		assertFalse(Main.pendingInterstitialShow);
		assertFalse(messages("Chartboost").contains("showInterstitial up"));
	}

	@Test
	public void chartboostFillPutsTheInterstitialUp() {
		launch();
		Chartboost.fill = true;
		NativeBridge.executeCommand("showinterstitial");
		idle();
		assertTrue(messages("Chartboost").contains("showInterstitial up"));
	}

	@Test
	public void backShowsACachedAdThenTheExitDialog() {
		Chartboost.fill = true;
		Main main = launch();
		// With an interstitial cached at launch, the first back shows it and marks the exit as
		// pending instead of opening the dialog.
		main.onBackPressed();
		assertTrue(Main.pendingExit);
		assertTrue(messages("Chartboost").contains("showInterstitial up"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The second back dismisses the interstitial that is up; the exit dialog follows and
		// pendingExit is cleared.
		main.onBackPressed();
		assertFalse(Main.pendingExit);
		press(exitDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void backWithNothingCachedOpensTheExitDialogAndYesExits() {
		Main main = launch();
		main.onBackPressed();
		// The neutral button is the one that exits here; the negative one only closes the dialog.
		press(exitDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(main.isFinishing());
	}

	@Test
	public void yesWithExitAdsShowsTheExitAdThenExits() {
		AdSdkLauncher.fill = true;
		AdSessionState.exitPending = true;
		Main main = launch();
		assertTrue(Main.adsEnabled);
		main.onBackPressed();
		press(exitDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(messages("AdSessionState").contains("tryExit exit ad shown and closed"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuAsksForAnAd() {
		Main main = launch();
		int asked = messages("AdServiceFactory").size() + messages("StartAppAd").size();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(messages("AdServiceFactory").size() + messages("StartAppAd").size() > asked);
	}

	@Test
	public void backIsKeptOnlyWhileAnInMobiAdIsUp() {
		Main main = launch();
		IMInterstitial.fill = true;
		// A filled load ends ACTIVE, so Main has already shown the ad by the time the looper is
		// idle; back down and up are then swallowed without a dialog.
		Main.loadInMobiInterstitial();
		idle();
		assertEquals(IMInterstitial.State.ACTIVE, Main.inmobiAd.getState());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		IMInterstitial.fill = false;
		Main.loadInMobiInterstitial();
		idle();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		exitDialog();
	}
}
