package app.ui;

import android.app.Notification;
import android.app.RemoteInput;
import android.os.Bundle;

/**
 * Thin static pass-throughs to platform getters. Each one dereferences its argument, so a null
 * argument throws NullPointerException.
 */
public class NotificationCompatHelper2 {
    public static RemoteInput[] getRemoteInputs(Notification.Action action) {
        return action.getRemoteInputs();
    }

    public static String getGroup(Notification notification) {
        return notification.getGroup();
    }

    public static String getSortKey(Notification notification) {
        return notification.getSortKey();
    }

    /**
     * The result key names the user's reply in the results bundle.
     */
    public static String getResultKey(RemoteInput input) {
        return input.getResultKey();
    }

    public static Bundle getActionExtras(Notification.Action action) {
        return action.getExtras();
    }

    public static CharSequence getRemoteInputLabel(RemoteInput input) {
        return input.getLabel();
    }

    public static boolean getAllowFreeFormInput(RemoteInput input) {
        return input.getAllowFreeFormInput();
    }

    public static CharSequence[] getChoices(RemoteInput input) {
        return input.getChoices();
    }

    public static Bundle getRemoteInputExtras(RemoteInput input) {
        return input.getExtras();
    }
}
