/*
 * Creates a PendingIntent that starts the intent as a foreground service, passing all four
 * arguments unchanged.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class ForegroundIntents {
    public static PendingIntent create(Context ctx, int requestCode, Intent intent, int flags) {
        return PendingIntent.getForegroundService(ctx, requestCode, intent, flags);
    }
}
