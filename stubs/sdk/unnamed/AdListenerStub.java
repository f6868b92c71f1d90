// Stand-in for the AdMob SDK's listener binder: passes a load's outcome on to the listener.
package unnamed;

public class AdListenerStub {
	private final AdEventListener listener;

	public AdListenerStub(AdEventListener listener) {
		this.listener = listener;
	}

	void onLoaded(boolean filled) {
		if (filled)
			listener.onAdReady();
		else
			listener.onAdFailed();
	}
}
