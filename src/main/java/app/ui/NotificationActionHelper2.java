package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public class NotificationActionHelper2 {
    public static Notification.Action.Builder createBuilder(int icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    /**
     * Builder methods return the same builder, so these calls can be chained.
     */
    public static Notification.Action.Builder addRemoteInput(Notification.Action.Builder builder, RemoteInput input) {
        return builder.addRemoteInput(input);
    }

    public static Notification.Action build(Notification.Action.Builder builder) {
        return builder.build();
    }

    /**
     * Expects a Notification.Action at index. Any other Parcelable fails the cast, and an
     * out-of-range index throws.
     */
    public static BundleSource getActionCompat(ArrayList<Parcelable> actions, int index) {
        return ActionCompatHelper.getActionCompatFromAction((Notification.Action) actions.get(index));
    }

    public static Notification.Action.Builder addExtras(Notification.Action.Builder builder, Bundle extras) {
        return builder.addExtras(extras);
    }
}
