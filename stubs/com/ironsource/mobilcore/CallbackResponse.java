/*
 * Stand-in for the ironSource MobileCore ad SDK, which no registry here serves: how the offer
 * wall reports back.
 */
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE {
		OFFERWALL_CLOSED
	}

	void onConfirmation(TYPE type);
}
