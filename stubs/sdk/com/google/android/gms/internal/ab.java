// Stand-in for the AdMob SDK's ad size description handed to the ad service: interstitials
// have no size to give.
package com.google.android.gms.internal;

public class ab {
}
