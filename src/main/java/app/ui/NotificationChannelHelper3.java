/*
 * Static wrapper that asks the given NotificationManager for a channel group by id and returns the
 * result as is.
 */
package app.ui;

import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

public class NotificationChannelHelper3 {

    public static NotificationChannelGroup getNotificationChannelGroup(NotificationManager nm, String groupId) {
        return nm.getNotificationChannelGroup(groupId);
    }
}
