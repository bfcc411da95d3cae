// Stand-in for the ad SDK, which no registry here serves: an interstitial that loads at once and
// shows no ad, telling its listener as the real one would.
package com.kidoz.sdk.api;

import android.app.Activity;

import com.kidoz.sdk.api.ui_views.interstitial.BaseInterstitial;

public class KidozInterstitial {

	public enum AD_TYPE {
		INTERSTITIAL
	}

	private BaseInterstitial.IOnInterstitialEventListener listener;
	private boolean loaded;

	public KidozInterstitial(Activity activity, AD_TYPE type) {
	}

	public void setOnInterstitialEventListener(BaseInterstitial.IOnInterstitialEventListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		if (listener != null) {
			listener.onReady();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** An interstitial shows once; it must be loaded again before the next show. */
	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onOpened();
			listener.onClosed();
		}
	}
}
