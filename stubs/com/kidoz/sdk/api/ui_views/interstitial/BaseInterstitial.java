// Stand-in for the ad SDK, which no registry here serves: the listener the play screen implements.
package com.kidoz.sdk.api.ui_views.interstitial;

public class BaseInterstitial {

	public interface IOnInterstitialEventListener {
		void onOpened();

		void onClosed();

		void onReady();

		void onNoOffers();

		void onLoadFailed();
	}
}
