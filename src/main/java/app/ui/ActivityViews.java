/*
 * Fetches a view by id through Activity.requireViewById, typed by the caller.
 */
package app.ui;

import android.app.Activity;

public class ActivityViews {
    public static <T> T requireView(final Activity activity, final int id) {
        return activity.requireViewById(id);
    }
}
