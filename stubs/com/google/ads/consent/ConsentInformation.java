/*
 * Stand-in for the consent SDK's ConsentInformation. No consent server is asked: the status is UNKNOWN until
 * setConsentStatus sets it, and it is kept per process.
 */
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
	private static final ConsentInformation INSTANCE = new ConsentInformation();
	private ConsentStatus status = ConsentStatus.UNKNOWN;

	public static ConsentInformation getInstance(Context context) {
		return INSTANCE;
	}

	public ConsentStatus getConsentStatus() {
		return status;
	}

	public void setConsentStatus(ConsentStatus status) {
		this.status = status;
	}
}
