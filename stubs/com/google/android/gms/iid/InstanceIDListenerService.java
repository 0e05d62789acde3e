package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Google Play services' instance-ID listener (play-services-iid, which no registry here
 * serves): a service that Play services starts when the instance ID's token must be refreshed; each start
 * asks the subclass to refresh it. Only the members the app calls.
 */
public class InstanceIDListenerService extends Service {

    /** The token must be fetched again; the app registers for push anew. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
