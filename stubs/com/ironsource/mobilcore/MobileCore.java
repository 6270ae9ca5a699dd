/*
 * Stand-in for the ironSource MobileCore ad SDK, which no registry here serves. init does
 * nothing; showOfferWall shows no wall and reports back to the callback at once.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {

	public enum LOG_TYPE {
		PRODUCTION
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
	}

	public static void showOfferWall(Activity activity, CallbackResponse callback) {
		Log.i("MobileCore", "offer wall shown");
		callback.onConfirmation(CallbackResponse.TYPE.OFFERWALL_CLOSED);
	}
}
