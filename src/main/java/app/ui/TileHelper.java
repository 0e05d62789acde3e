package app.ui;

import android.app.PendingIntent;
import android.service.quicksettings.TileService;

public class TileHelper {
    public static void startActivityAndCollapse(final TileService tileService, final PendingIntent pendingIntent) {
        tileService.startActivityAndCollapse(pendingIntent);
    }
}
