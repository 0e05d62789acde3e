/*
 * Reports whether a notification action needs device authentication before it runs.
 */
package app.ui;

import android.app.Notification;

public class ActionCompatHelper {
    public static boolean isAuthRequired(Notification.Action action) {
        return action.isAuthenticationRequired();
    }
}
