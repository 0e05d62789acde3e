/*
 * Broadcast receiver that ignores the delivered context and intent and forwards each broadcast to
 * the registrar's onReceive.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionReceiver extends BroadcastReceiver {

    /**
     * Supplied at construction; every delivery is passed to it.
     */
    public final BroadcastRegistrar registrar;


    public ActionReceiver(BroadcastRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registrar.onReceive();
    }
}
