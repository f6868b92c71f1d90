// Stand-in for the AdMob SDK's interstitial: a holder of its core.
package unnamed;

import android.content.Context;

public class InterstitialAd {
	public final AdInterstitialCore core;

	public InterstitialAd(Context context) {
		core = new AdInterstitialCore(context);
	}
}
