package app.ui;

import android.app.PendingIntent;
import android.content.Intent;

/**
 * Two overloads that start an activity and collapse, one taking a PendingIntent and one taking a
 * plain Intent.
 */
public interface TileActivityStarter {
    void startActivityAndCollapse(PendingIntent pendingIntent);

    void startActivityAndCollapse(Intent intent);
}
