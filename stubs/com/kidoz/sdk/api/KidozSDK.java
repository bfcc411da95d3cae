// Stand-in for the ad SDK, which no registry here serves: it only lets the play screen run.
package com.kidoz.sdk.api;

import android.app.Activity;

public class KidozSDK {

	public static void initialize(Activity activity, String publisherId, String token) {
	}
}
