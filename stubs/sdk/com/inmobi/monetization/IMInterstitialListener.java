// Stand-in for the InMobi SDK's interstitial listener: the callbacks the stand-in calls.
package com.inmobi.monetization;

public interface IMInterstitialListener {
	void onInterstitialLoaded(IMInterstitial interstitial);
	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);
}
