// Stand-in for the analytics SDK: no network, it only logs.
package unnamed;

import android.app.Activity;
import android.util.Log;

public class AnalyticsTracker {
	public static void onPause(Activity activity) { Log.d("AnalyticsTracker", "onPause"); }
	public static void onResume(Activity activity, String apiKey) { Log.d("AnalyticsTracker", "onResume"); }
}
