/*
 * Forwards to NotificationManager's two-string channel lookup, which the platform defines as
 * channel id then conversation id. Also reads a channel's parent id, which is null for channels
 * that are not conversations.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class NotificationChannelHelper {
    public static NotificationChannel getNotificationChannel(
            NotificationManager manager,
            String channelGroupId,
            String channelId) {
        return manager.getNotificationChannel(
                channelGroupId, channelId);
    }

    public static String getParentChannelId(NotificationChannel channel) {
        return channel.getParentChannelId();
    }
}
