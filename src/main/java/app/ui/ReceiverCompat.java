package app.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public class ReceiverCompat {
    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        if ((flags & 4) == 0 || permission != null) {
            return context.registerReceiver(receiver, filter, permission, scheduler, flags & 1);
        }
        return context.registerReceiver(receiver, filter, AppContextCompat.getReceiverExportFlags(context), scheduler);
    }
}
