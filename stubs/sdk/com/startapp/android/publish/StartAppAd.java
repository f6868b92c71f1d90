// Stand-in for the StartApp ad: no network, so it logs each call and shows nothing.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public void loadAd() { Log.d(TAG, "loadAd no fill"); }
	public void showAd() { Log.d(TAG, "showAd"); }
	public void onPause() { Log.d(TAG, "onPause"); }
	public void onResume() { Log.d(TAG, "onResume"); }
	public void onBackPressed() { Log.d(TAG, "onBackPressed"); }
}
