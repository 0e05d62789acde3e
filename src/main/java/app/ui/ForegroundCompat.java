/*
 * Starts and stops a service in the foreground, choosing the path by the running API level. Level
 * 34 and up and levels 29 to 33 go through separate helpers that take the foreground service type,
 * while older levels call the service directly.
 */
package app.ui;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ForegroundCompat {

    /**
     * Source retention means the annotation is used only for compile-time checks and is not kept
     * in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StopForegroundFlags {
    }

    public static final int FLAG_DEFAULT = 1;
    public static final int FLAG_FOREGROUND_TYPES = 1073745919;
    public static final int FLAG_MASK = 255;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    /**
     * Delegates without any API-level check, so the helper receives every call.
     */
    public static void stopForeground(Service service, int flags) {
        ForegroundHelper24.stopForeground(service, flags);
    }

    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        if (Build.VERSION.SDK_INT >= 34) {
            ForegroundServiceHelper.startForeground(service, id, notification, foregroundServiceType);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ForegroundHelper29.startForeground(service, id, notification, foregroundServiceType);
        } else {
            // The type argument is dropped here because this two-argument call takes no type.
            service.startForeground(id, notification);
        }
    }
}
