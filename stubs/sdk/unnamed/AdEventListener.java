// Stand-in for the AdMob SDK's interstitial event listener.
package unnamed;

public abstract class AdEventListener {
	public abstract void onAdReady();

	public abstract void onAdFailed();
}
