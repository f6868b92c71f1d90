// Stand-in for the InMobi interstitial: no network. Every load fails ("no fill") unless a test
// sets fill; the outcome reaches the listener after the call returns.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IMInterstitial {
	private static final String TAG = "IMInterstitial";
	/** Set only by a test's own call: loads fill. */
	public static boolean fill = false;
	private IMInterstitialListener listener;
	private State state = State.INIT;

	public enum State { INIT, LOADING, READY, ACTIVE }

	/**
	 * Both arguments are ignored; the SDK's interstitial uses them for its ad requests.
	 */
	public IMInterstitial(Activity activity, String appId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		Log.d(TAG, "loadInterstitial");
		state = State.LOADING;
		new Handler(Looper.getMainLooper()).post(() -> {
			state = fill ? State.READY : State.INIT;
			if (fill)
				listener.onInterstitialLoaded(this);
			else
				listener.onInterstitialFailed(this, IMErrorCode.NO_FILL);
		});
	}

	public void show() {
		Log.d(TAG, "show " + state);
		if (state == State.READY)
			state = State.ACTIVE;
	}

	public State getState() {
		return state;
	}
}
