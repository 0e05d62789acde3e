/*
 * Forwards a chronometer view's count-down setting to RemoteViews unchanged.
 */
package app.ui;

import android.widget.RemoteViews;

public class ChronometerHelper {

    public static void setChronometerCountDown(RemoteViews remoteViews, int viewId, boolean isCountDown) {
        remoteViews.setChronometerCountDown(viewId, isCountDown);
    }
}
