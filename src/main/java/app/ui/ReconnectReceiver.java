/*
 * Broadcast receiver that holds a ReconnectingActivity. Every broadcast goes through
 * dispatchReceive, which may call the activity's registerReconnect depending on the case selected.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weltatro.bus.application.ReconnectingActivity;

public class ReconnectReceiver extends BroadcastReceiver {
    public final ReconnectingActivity activity;

    public ReconnectReceiver(ReconnectingActivity reconnectingActivity) {
        this.activity = reconnectingActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The fixed code 358724 selects the branch inside dispatchReceive.
        dispatchReceive(358724, context, intent);
    }

    private Object dispatchReceive(int i, Object... objArr) {
        // The case is the remainder of the code divided by a value derived from SlotStore. Only
        // remainder 2 acts, and every other remainder returns null without effect.
        switch (i % (0x866613cd ^ SlotStore.value())) {
            case 2:
                Context context = (Context) objArr[0];
                Intent intent = (Intent) objArr[1];
                this.activity.registerReconnect();
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... objArr) {
        // Lets outside callers drive the same switch with any code and arguments.
        return dispatchReceive(i, objArr);
    }
}
