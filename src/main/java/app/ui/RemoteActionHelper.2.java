/*
 * Static pass-throughs for building a RemoteAction and for reading or changing its icon, title,
 * content description, intent and enabled state, so callers reach these calls through one class.
 */
package app.ui;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public class RemoteActionHelper {
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence description, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, description, pendingIntent);
    }

    public static Icon getIcon(RemoteAction remoteAction) {
        return remoteAction.getIcon();
    }

    public static CharSequence getTitle(RemoteAction remoteAction) {
        return remoteAction.getTitle();
    }

    public static CharSequence getContentDescription(RemoteAction remoteAction) {
        return remoteAction.getContentDescription();
    }

    public static PendingIntent getActionIntent(RemoteAction remoteAction) {
        return remoteAction.getActionIntent();
    }

    /**
     * Changes the given action in place; isEnabled reads the same flag back.
     */
    public static void setEnabled(RemoteAction remoteAction, boolean enabled) {
        remoteAction.setEnabled(enabled);
    }

    public static boolean isEnabled(RemoteAction remoteAction) {
        return remoteAction.isEnabled();
    }
}
