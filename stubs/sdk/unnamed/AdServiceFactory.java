// Stand-in for the AdMob SDK's ad service: no network. Every load fails ("no fill") unless a
// test sets fill; the outcome reaches the listener after the call returns.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ab;
import com.google.android.gms.internal.z;

public class AdServiceFactory {
	private static final String TAG = "AdServiceFactory";
	/** Set only by a test's own call: loads fill. */
	public static boolean fill = false;

	public static AdService create(Context context, ab size, String adUnitId, AdInterstitialCore.RequestSettings settings) {
		Log.d(TAG, "create " + adUnitId);
		return new AdService();
	}

	public static class AdService {
		private AdListenerStub listener;
		private boolean ready;

		public void setAdListener(AdListenerStub listener) throws RemoteException {
			this.listener = listener;
		}

		public void setAdWrapper(AdListenerWrapper wrapper) throws RemoteException {
		}

		public boolean loadAd(z request) throws RemoteException {
			Log.d(TAG, "loadAd");
			new Handler(Looper.getMainLooper()).post(() -> {
				ready = fill;
				if (listener != null)
					listener.onLoaded(fill);
			});
			return true;
		}

		public void show() throws RemoteException {
			Log.d(TAG, "show " + (ready ? "up" : "nothing loaded"));
			ready = false;
		}
	}
}
