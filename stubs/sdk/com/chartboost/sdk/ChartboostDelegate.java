// Stand-in for the Chartboost SDK's delegate: the callbacks the Chartboost stand-in calls.
package com.chartboost.sdk;

public interface ChartboostDelegate {
	void didCacheInterstitial(String location);
	void didFailToLoadInterstitial(String location);
	void didDismissInterstitial(String location);
	void didCacheMoreApps();
	void didFailToLoadMoreApps();
	void didDismissMoreApps();
}
