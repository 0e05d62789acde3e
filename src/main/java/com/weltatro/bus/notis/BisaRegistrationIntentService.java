package com.weltatro.bus.notis;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.PlayServicesHelper;

/**
 * Registers for push: fetches the messaging token and hands it to the app the way the start path does
 * ({@link PlayServicesHelper#handleTokenTask}). Started by {@link BisaInstanceIDListenerService} when the
 * token is refreshed.
 */
public class BisaRegistrationIntentService extends IntentService {

    public BisaRegistrationIntentService() {
        super("BisaRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> PlayServicesHelper.handleTokenTask(this, task));
    }
}
