/*
 * Passes a RemoteAction's show-icon flag straight through to the platform setter and getter.
 */
package app.ui;

import android.app.RemoteAction;

public class RemoteActionHelper {

    public static void setShouldShowIcon(RemoteAction remoteAction, boolean shouldShowIcon) {
        remoteAction.setShouldShowIcon(shouldShowIcon);
    }

    public static boolean shouldShowIcon(RemoteAction remoteAction) {
        return remoteAction.shouldShowIcon();
    }
}
