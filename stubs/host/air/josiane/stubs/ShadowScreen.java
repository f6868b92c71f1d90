// Stand-in for the device's screen: Robolectric's SurfaceView holder gives no canvas. This one
// gives a Canvas over a frame the size of the view and, as a device does, posts only the dirty
// rectangle of it to the screen's pixels, which keep what is posted, so a run can read them.
// Robolectric never creates a surface itself: create() does, as a device would.
package air.josiane.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	private final Screen screen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return screen;
	}

	/** The pixels last posted, or null before anything was drawn. */
	public Bitmap pixels() {
		return screen.pixels;
	}

	public void create() {
		for (SurfaceHolder.Callback callback : screen.getCallbacks())
			callback.surfaceCreated(screen);
		screen.emitSurfaceChanged(PixelFormat.RGB_565, realView.getWidth(), realView.getHeight());
	}

	private class Screen extends FakeSurfaceHolder {
		Bitmap pixels;
		Bitmap frame;
		final Rect dirty = new Rect();

		@Override
		public Canvas lockCanvas(Rect dirty) {
			if (pixels == null)
				pixels = Bitmap.createBitmap(Math.max(1, realView.getWidth()), Math.max(1, realView.getHeight()), Bitmap.Config.RGB_565);
			this.dirty.set(0, 0, pixels.getWidth(), pixels.getHeight());
			if (dirty != null && (dirty.isEmpty() || !this.dirty.intersect(dirty)))
				this.dirty.setEmpty();
			frame = Bitmap.createBitmap(pixels.getWidth(), pixels.getHeight(), Bitmap.Config.RGB_565);
			return new Canvas(frame);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// The canvas argument is neither checked nor used: the frame from the last lock is
			// posted, whereas Android's Surface throws when handed a canvas it did not lock.
			int width = dirty.width();
			int[] posted = new int[width * dirty.height()];
			frame.getPixels(posted, 0, width, dirty.left, dirty.top, width, dirty.height());
			pixels.setPixels(posted, 0, width, dirty.left, dirty.top, width, dirty.height());
		}
	}
}
