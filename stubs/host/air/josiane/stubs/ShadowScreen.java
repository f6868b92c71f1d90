// Stand-in for the device's screen: Robolectric's SurfaceView holder gives no canvas. This one
// gives a Canvas over a bitmap the size of the view, which keeps what is posted, so a run can
// read the pixels. Robolectric never creates a surface itself: create() does, as a device would.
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

		@Override
		public Canvas lockCanvas(Rect dirty) {
			if (pixels == null)
				pixels = Bitmap.createBitmap(Math.max(1, realView.getWidth()), Math.max(1, realView.getHeight()), Bitmap.Config.RGB_565);
			return new Canvas(pixels);
		}
	}
}
