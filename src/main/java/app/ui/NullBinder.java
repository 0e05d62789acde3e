/*
 * A RemoteCallback that drops every result and exposes no binder, returning null.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;

public class NullBinder implements RemoteCallback {
    @Override
    public void onResult(int i, Bundle bundle) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
