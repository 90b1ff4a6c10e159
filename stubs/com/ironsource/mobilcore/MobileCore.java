package com.ironsource.mobilcore;

import android.app.Activity;

/**
 * Stand-in for the ad SDK that MyBeer sets up: only the calls it makes. It reaches no network
 * and shows no interstitial.
 */
public class MobileCore {

	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public static void init(Activity activity, String hashCode, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	public static void showInterstitial(Activity activity, Object listener) {
	}
}
