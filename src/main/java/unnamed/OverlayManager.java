/*
 * Builds the four key views of an on-screen pad (Left, Right, A, B) and two helpers that pin a
 * view to the bottom-left or bottom-right corner. A button's highlighted flag is only stored until
 * refresh(), which repaints the view and passes the key code with 1 or 0 to NativeBridge.Y. The
 * buttons list starts empty, and nothing here adds a view to the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chartboost.sdk.Analytics.EngineBridge;
import com.chartboost.sdk.Analytics.NativeBridge;

import java.util.ArrayList;

/**
 * The on-screen keypad. Main adds the buttons to the container on SHOW, removes them on HIDE and
 * hit-tests touches against them; each button hands its key to the engine when it changes state.
 */
public class OverlayManager {
	public final FrameLayout container;
	public final int screenSize;
	public final OverlayButton startOuterButton;
	public final OverlayButton startInnerButton;
	public final OverlayButton endInnerButton;
	public final OverlayButton endOuterButton;
	public final ArrayList<OverlayButton> buttons = new ArrayList<OverlayButton>();
	public boolean shown = false;

	public OverlayManager(Activity activity, FrameLayout container) {
		this.container = container;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// The longer display side in pixels, the same in either orientation: a 1080x1920 display
		// gives 1920 whether it is held upright or sideways.
		screenSize = Math.max(dm.widthPixels, dm.heightPixels);
		startInnerButton = new OverlayButton(activity, KeyEvent.KEYCODE_DPAD_LEFT, "Left");
		startOuterButton = new OverlayButton(activity, KeyEvent.KEYCODE_DPAD_RIGHT, "Right");
		endOuterButton = new OverlayButton(activity, KeyEvent.KEYCODE_BUTTON_A, "A");
		endInnerButton = new OverlayButton(activity, KeyEvent.KEYCODE_BUTTON_B, "B");
	}

	/** A box of the given size at the bottom, margin pixels from the left edge. */
	public static FrameLayout.LayoutParams startParams(int width, int height, int margin) {
		// Gravity.LEFT, unlike START, does not flip in right-to-left layouts, so the box stays at
		// the physical left. For example, startParams(200, 150, 30) gives a 200x150 box whose left
		// edge is 30 px in from the left.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.LEFT);
		params.leftMargin = margin;
		return params;
	}

	/** A box of the given size at the bottom, margin pixels from the right edge. */
	public static FrameLayout.LayoutParams endParams(int width, int height, int margin) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.RIGHT);
		params.rightMargin = margin;
		return params;
	}

	/** One key of the pad. It takes no touches itself: Main hit-tests by its bounds. */
	public static class OverlayButton extends TextView {
		public final int keyCode;
		public int touchX;
		public int touchY;
		/**
		 * -1 is lower than any Android pointer id, so a new button matches no pointer until one is
		 * stored here.
		 */
		public int pointerId = -1;
		private boolean highlighted = false;

		public OverlayButton(Context context, int keyCode, String word) {
			super(context);
			this.keyCode = keyCode;
			setText(word);
			setGravity(Gravity.CENTER);
			setClickable(false);
			// Paints the resting look without calling refresh, so building a button sends nothing
			// to the engine.
			show();
		}

		public void setHighlighted(boolean highlighted) {
			this.highlighted = highlighted;
		}

		/** Shows the button in its state and hands the key's state to the engine. */
		public void refresh() {
			show();
			// Sends the key on every call, whether it changed or not, so two refreshes in a row
			// hand the same state to NativeBridge.Y twice.
			NativeBridge.Y(EngineBridge.MG_INFO.MG_INFO_KEY, keyCode, highlighted ? 1 : 0);
		}

		private void show() {
			// Highlighted gives an opaque light fill with black text; otherwise the fill is a
			// half-transparent dark one (alpha 0x80) with white text.
			setBackgroundColor(highlighted ? 0xFFE0E0E0 : 0x80606060);
			setTextColor(highlighted ? Color.BLACK : Color.WHITE);
		}
	}
}
