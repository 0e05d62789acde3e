/*
 * Asks the activity whether a rationale should be shown for the named permission.
 */
package app.ui;

import android.app.Activity;

public class PermissionRationale {
    public static boolean shouldShowRationale(Activity activity, String str) {
        return activity.shouldShowRequestPermissionRationale(str);
    }
}
