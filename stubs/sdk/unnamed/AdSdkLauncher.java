// Stand-in for the exit-ad SDK: no network. Its exit ad loads only when a test sets fill; the
// exit listener then fires after the call returns.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdSdkLauncher {
	private static final String TAG = "AdSdkLauncher";
	/** Set only by a test's own call: the exit ad loads. */
	public static boolean fill = false;
	static boolean adReady;

	public static void init(Activity activity, String appId, String zoneId) {
		Log.d(TAG, "init " + appId);
		adReady = false;
	}

	public static void setExitListener(final ExitListener listener) {
		Log.d(TAG, "setExitListener");
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fill) {
				adReady = true;
				listener.onExit();
			}
		});
	}

	public static void pause(Activity activity) { Log.d(TAG, "pause"); }
	public static void resume() { Log.d(TAG, "resume"); }
}
