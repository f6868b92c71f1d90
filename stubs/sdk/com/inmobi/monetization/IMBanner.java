// Stand-in for the InMobi banner: no network, so it shows a plain solid placeholder.
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class IMBanner extends View {
	private static final String TAG = "IMBanner";

	public IMBanner(Activity activity, String bannerId, int adSize) {
		super(activity);
		setBackgroundColor(0xFF2E7D32);
	}

	public void setRefreshInterval(int seconds) { Log.d(TAG, "setRefreshInterval " + seconds); }
	public void loadBanner() { Log.d(TAG, "loadBanner no fill"); }
	public void destroy() { Log.d(TAG, "destroy"); }
}
