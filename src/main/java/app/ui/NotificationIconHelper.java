/*
 * Icon-based notification helpers: they build a Notification.Action.Builder from an Icon, set a
 * builder's large icon, and return an Icon typed as Parcelable, which Icon implements.
 */
package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Parcelable;

public class NotificationIconHelper {
    public static Notification.Action.Builder createActionBuilder(
            Icon icon, CharSequence title, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, title, pendingIntent);
    }

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }

    public static Parcelable castToParcelable(Icon icon) {
        return icon;
    }
}
