// Stand-in for the AdMob SDK's logger.
package unnamed;

import android.util.Log;

public class AdLog {
	public static void log(String message, Throwable error) {
		Log.w("AdLog", message, error);
	}
}
