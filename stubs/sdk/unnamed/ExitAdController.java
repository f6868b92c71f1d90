// Stand-in for the exit-ad SDK's controller of one exit ad.
package unnamed;

import android.util.Log;

public class ExitAdController {
	public ExitCallback exitCallback;
	public int exitState;

	public boolean hasAd() {
		return AdSdkLauncher.adReady;
	}

	public void begin() {
		Log.d("ExitAdController", "begin");
	}
}
