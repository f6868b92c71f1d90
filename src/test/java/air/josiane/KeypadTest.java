/*
 * Shows the keypad through an engine command, then presses and releases its Left key by touching
 * the key's centre. It checks that the engine gets key events from the keypad and an ordinary
 * touch event elsewhere. It then checks that hiding the keypad removes the keys.
 */
package air.josiane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import air.josiane.stubs.ShadowEngine;

import com.chartboost.sdk.Analytics.NativeBridge;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.OverlayManager;

/** The engine's keypad, pressed and released through Main's touch handling. */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
	@Test
	public void keypadShowsTakesKeysAndHides() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		int views = main.rootLayout.getChildCount();
		NativeBridge.executeCommand("showkeypad");
		// A second showkeypad adds nothing: the root still gains exactly four views.
		NativeBridge.executeCommand("showkeypad");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(views + 4, main.rootLayout.getChildCount());
		assertEquals(4, Main.overlayManager.buttons.size());

		OverlayManager.OverlayButton left = Main.overlayManager.startInnerButton;
		assertTrue(left.getLeft() < Main.overlayManager.startOuterButton.getLeft());
		int x = (left.getLeft() + left.getRight()) / 2;
		int y = (left.getTop() + left.getBottom()) / 2;
		ShadowEngine.calls.clear();
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// y = 1 is at the top edge, away from the bottom-anchored keys, so this touch reaches the
		// engine as a plain touch at (x, 1).
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
		int key = KeyEvent.KEYCODE_DPAD_LEFT;
		assertEquals(Arrays.asList("Y(4," + key + ",1)", "Y(4," + key + ",0)", "Y(1," + x + ",1)"), ShadowEngine.calls);

		NativeBridge.executeCommand("hidekeypad");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(views, main.rootLayout.getChildCount());
	}
}
