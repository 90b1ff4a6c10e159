package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's interstitial ad: only the calls MainActivity makes. It reaches no
 * network and shows nothing.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Activity activity, String accountId, String appId) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void onBackPressed() {
	}

	public void showAd() {
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
