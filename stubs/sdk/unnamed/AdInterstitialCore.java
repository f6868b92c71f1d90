// Stand-in for the AdMob SDK's interstitial core: the state Main works on.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AdInterstitialCore {
	public final Context context;
	public String adUnitId;
	public AdServiceFactory.AdService service;
	public final RequestSettings requestSettings = new RequestSettings();
	public AdEventListener eventListener;
	public AdEventListener adListener;

	AdInterstitialCore(Context context) {
		this.context = context;
	}

	public void record(String call) {
		Log.d("AdInterstitialCore", call);
	}

	/** The extras of the last request the service took. */
	public static class RequestSettings {
		public Bundle extras;

		public void apply(Bundle bundle) {
			extras = bundle;
		}
	}
}
