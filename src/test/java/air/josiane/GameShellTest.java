/*
 * Launches Main under Robolectric with NativeBridge shadowed by ShadowEngine and checks what that
 * engine receives. This covers the size and bitmap handed to L, the lifecycle, focus and touch
 * calls to Y, frames reaching the surface, and the window's visibility by orientation. Each test
 * gets its own controller, because JUnit builds a new instance for every test method.
 */
package air.josiane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import air.josiane.stubs.ShadowEngine;
import air.josiane.stubs.ShadowScreen;

import com.chartboost.sdk.Analytics.NativeBridge;
import com.inmobi.monetization.IMBanner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** What the host and the engine see of Main. */
@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
	private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class);

	private Main launch() {
		controller.setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** What the stand-in logged under a tag, in order. */
	static List<String> messages(String tag) {
		// Robolectric clears these logs between tests; the other test classes import this helper
		// to read what the SDK classes logged.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void launchHandsTheEngineALandscapeBitmapAndShowsSurfaceAndBanner() {
		Main.firstLaunch = true;
		Main main = launch();
		DisplayMetrics dm = main.getResources().getDisplayMetrics();
		// The engine is given the longer display side as width and the shorter as height, so it
		// always gets a landscape size whatever orientation the test runs in.
		assertEquals(Math.max(dm.widthPixels, dm.heightPixels), ShadowEngine.width);
		assertEquals(Math.min(dm.widthPixels, dm.heightPixels), ShadowEngine.height);
		// This is the same Bitmap object, not a copy: the engine draws straight into the surface
		// view's bitmap.
		assertSame(Main.surfaceView.GetSurfaceBitmap(), ShadowEngine.bitmap);
		assertEquals(Bitmap.Config.RGB_565, ShadowEngine.bitmap.getConfig());
		assertSame(Main.surfaceView, main.rootLayout.getChildAt(0));
		assertTrue(main.rootLayout.getChildAt(1) instanceof IMBanner);
		assertEquals(View.VISIBLE, Main.inMobiBannerAd.getVisibility());
		assertTrue(messages("AdServiceFactory").contains("loadAd"));
	}

	@Test
	public void lifecycleAndFocusReachTheEngine() {
		launch();
		// Clearing after launch leaves only the calls that the lifecycle steps below produce.
		ShadowEngine.calls.clear();
		controller.pause().windowFocusChanged(false).windowFocusChanged(true).resume().stop().destroy();
		// Six steps yield five calls, in order; the test pins the sequence, not what each code
		// means.
		assertEquals(Arrays.asList("Y(5,0,0)", "Y(5,0,0)", "Y(6,0,0)", "Y(6,0,0)", "Y(7,0,0)"), ShadowEngine.calls);
	}

	@Test
	public void touchesReachTheEngineAsMouseEvents() {
		Main main = launch();
		ShadowEngine.calls.clear();
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 40, 0));
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 60, 0));
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN, 70, 80, 0));
		// ACTION_POINTER_DOWN sends nothing, so only three of the four events reach the engine.
		assertEquals(Arrays.asList("Y(1,10,20)", "Y(3,30,40)", "Y(2,50,60)"), ShadowEngine.calls);
	}

	@Test
	public void engineFrameReachesTheScreenOnlyOnceTheSurfaceExists() {
		launch();
		ShadowScreen screen = Shadow.extract(Main.surfaceView);
		ShadowEngine.bitmap.eraseColor(Color.RED);
		NativeBridge.updateView(0, 0, ShadowEngine.width, ShadowEngine.height);
		// Before create() there is no surface, so the update posts nothing and the screen has no
		// pixels yet.
		assertNull(screen.pixels());
		screen.create();
		ShadowEngine.bitmap.eraseColor(Color.BLUE);
		NativeBridge.updateView(0, 0, ShadowEngine.width, ShadowEngine.height);
		assertEquals(Color.BLUE, screen.pixels().getPixel(5, 5));
		ShadowEngine.bitmap.eraseColor(Color.GREEN);
		// The arguments act as x, y, width, height: the rectangle from 100,100 to 150,150 holds
		// 120,120, which turns green, while 5,5 lies outside it and keeps the earlier blue.
		NativeBridge.updateView(100, 100, 50, 50);
		assertEquals(Color.GREEN, screen.pixels().getPixel(120, 120));
		assertEquals(Color.BLUE, screen.pixels().getPixel(5, 5));
	}

	@Test
	public void windowShowsOnlyInLandscape() {
		Main main = launch();
		// The system marks a resumed activity's window shown; Robolectric's visible() does not.
		ReflectionHelpers.setField(main, "mVisibleFromServer", true);
		Configuration config = new Configuration(main.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(config);
		// Portrait hides the decor view; turning back to landscape shows it again.
		assertEquals(View.INVISIBLE, main.getWindow().getDecorView().getVisibility());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertEquals(View.VISIBLE, main.getWindow().getDecorView().getVisibility());
	}
}
