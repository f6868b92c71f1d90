// Stand-in for the exit-ad SDK's task for an exit without an ad.
package unnamed;

import android.util.Log;

public class ExitAdFallbackTask {
	public ExitAdFallbackTask(ExitAdController controller, AdSessionState.SessionManager session) {
		Log.d("ExitAdFallbackTask", "no exit ad");
	}
}
