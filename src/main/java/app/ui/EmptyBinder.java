/*
 * No-op RemoteService: asBinder returns null and callback registration is ignored.
 */
package app.ui;

import android.os.IBinder;

public class EmptyBinder implements RemoteService {
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void registerCallback(ServiceCallback serviceCallback) {
    }
}
