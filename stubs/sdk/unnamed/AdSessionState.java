// Stand-in for the exit-ad SDK's session: shows the exit ad, which closes at once.
package unnamed;

import android.util.Log;

public class AdSessionState {
	public static boolean exitPending = true;
	public static final SessionManager sessionManager = new SessionManager();

	public static class SessionManager {
		/** Shows the controller's ad when it has one and says whether it did. */
		public boolean tryExit(ExitAdController controller) {
			boolean shown = controller.hasAd();
			Log.d("AdSessionState", "tryExit " + (shown ? "exit ad shown and closed" : "no exit ad"));
			if (shown) {
				AdSdkLauncher.adReady = false;
				if (controller.exitCallback != null)
					controller.exitCallback.onExit();
			}
			return shown;
		}
	}
}
