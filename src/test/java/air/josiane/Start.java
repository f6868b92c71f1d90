/*
 * Launches Main once under Robolectric and prints what happened instead of asserting. It prints
 * the arguments the engine got from L and each root child's class and size. After tearing the
 * activity down, it prints every engine call recorded.
 */
package air.josiane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import air.josiane.stubs.ShadowEngine;
import air.josiane.stubs.ShadowScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/** The start: launches the game under Robolectric and prints what it did (README). */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void launch() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		ShadowScreen screen = Shadow.extract(Main.surfaceView);
		// The surface is created before the looper is idled, so anything posted while idling finds
		// a surface; updates made before create() show nothing.
		screen.create();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("engine L: sdk " + ShadowEngine.sdk + ", " + ShadowEngine.width + "x" + ShadowEngine.height
				+ ", bitmap " + ShadowEngine.bitmap.getWidth() + "x" + ShadowEngine.bitmap.getHeight() + " " + ShadowEngine.bitmap.getConfig());
		ViewGroup root = controller.get().rootLayout;
		for (int i = 0; i < root.getChildCount(); i++) {
			View view = root.getChildAt(i);
			System.out.println("on screen: " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
		}
		controller.pause().stop().destroy();
		// calls is static and is not cleared here, so it also holds calls recorded earlier in the
		// same JVM.
		System.out.println("engine calls: " + ShadowEngine.calls);
	}
}
