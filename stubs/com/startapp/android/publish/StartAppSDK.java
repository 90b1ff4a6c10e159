package com.startapp.android.publish;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's setup call in MainActivity. It reaches no network.
 */
public class StartAppSDK {

	public static void init(Activity activity, String accountId, String appId, boolean option) {
	}
}
