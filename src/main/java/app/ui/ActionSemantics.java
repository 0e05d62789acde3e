package app.ui;

import android.app.Notification;

/**
 * Reads the semantic action of a notification action.
 */
public class ActionSemantics {

    public static int semanticAction(Notification.Action action) {
        return action.getSemanticAction();
    }
}
