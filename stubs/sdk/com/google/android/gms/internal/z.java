// Stand-in for the AdMob SDK's request parcel: what one interstitial load asks for.
package com.google.android.gms.internal;

import android.content.Context;

import unnamed.AdRequest;

public class z {
	public final Context context;
	public final AdRequest request;

	public z(Context context, AdRequest request) {
		this.context = context;
		this.request = request;
	}
}
