/*
 * BroadcastReceiver that fires the IntentSender given at construction on every broadcast it
 * receives. The received intent's contents are not forwarded to that sender.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

public class IntentSenderReceiver extends BroadcastReceiver {
    public final IntentSender sender;

    public IntentSenderReceiver(IntentSender sender) {
        this.sender = sender;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Code 0 with null fill-in intent, callback and handler sends the pending intent as it
            // was created, with no completion notice.
            sender.sendIntent(context, 0, null, null, null);
        } catch (IntentSender.SendIntentException e) {
            // ignore
        }
    }
}
