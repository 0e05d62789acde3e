/*
 * When the instance ID token is refreshed, starts BisaRegistrationIntentService so it can handle
 * the new token.
 */
package com.weltatro.bus.notis;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class BisaInstanceIDListenerService extends InstanceIDListenerService {

	// Guard state, updated by the integrity check in onTokenRefresh
	public static int guardValue = 78;

	public static int guardFactorA = 1;

	public static int guardDivisor = 2;

	public static int computeGuardSeed() {
		return (int) '\u0032';
	}

	@Override
	public void onTokenRefresh() {
		// Explicit intent naming the service class, with no action or extras set.
		Intent intent = new Intent(this, BisaRegistrationIntentService.class);
		if ((guardValue + guardFactorA) * guardValue % guardDivisor != BisaInstanceIDListenerService
				.guardZero()) {
			guardValue = BisaInstanceIDListenerService
					.computeGuardSeed();
			guardFactorA = BisaInstanceIDListenerService
					.computeGuardSeed();
		}
		// The service runs on its own; this method returns without waiting for it.
		startService(intent);
	}

	public static int guardZero() {
		return 0;
	}

}
