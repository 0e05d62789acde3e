/*
 * Starts an activity from a quick settings tile and collapses the panel. It goes either through a
 * replaceable static starter or through the platform helpers. From API 34 it passes the request's
 * PendingIntent, and below that its plain Intent.
 */
package app.ui;

import android.os.Build;
import android.service.quicksettings.TileService;

public class QsTileLauncher {
    /**
     * Shared mutable hook. While it is non-null it takes over every launch, and clearStarter
     * restores the helper path.
     */
    public static TileActivityStarter starter;

    public static void setStarter(TileActivityStarter tileActivityStarter) {
        starter = tileActivityStarter;
    }

    public static void clearStarter() {
        starter = null;
    }

    public static void startActivityAndCollapse(TileService tileService, PendingIntentRequest pendingIntentRequest) {
        if (Build.VERSION.SDK_INT >= 34) {
            // The field is read once into a local, so the null check and the call act on the same
            // starter even if setStarter or clearStarter runs in between.
            TileActivityStarter tileActivityStarter = starter;
            if (tileActivityStarter != null) {
                tileActivityStarter.startActivityAndCollapse(pendingIntentRequest.getPendingIntent());
                return;
            } else {
                TileHelper.startActivityAndCollapse(tileService, pendingIntentRequest.getPendingIntent());
                return;
            }
        }
        TileActivityStarter tileActivityStarter2 = starter;
        if (tileActivityStarter2 != null) {
            tileActivityStarter2.startActivityAndCollapse(pendingIntentRequest.getIntent());
        } else {
            TileLauncherLegacy.startActivityAndCollapse(tileService, pendingIntentRequest.getIntent());
        }
    }
}
