// Stand-in for the exit-ad SDK's task for an exit with an ad.
package unnamed;

import android.util.Log;

public class ExitAdShowTask {
	public ExitAdShowTask(ExitAdController controller, AdSessionState.SessionManager session) {
		Log.d("ExitAdShowTask", "exit ad");
	}
}
