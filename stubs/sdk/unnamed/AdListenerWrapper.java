// Stand-in for the AdMob SDK's wrapper of the public ad listener.
package unnamed;

public class AdListenerWrapper {
	public AdListenerWrapper(AdEventListener listener) {
	}
}
