package app.ui;

import android.app.NotificationChannel;

public class BubbleHelper {
    /**
     * Whether the user is allowed to bubble notifications from this channel or not.
     */
    public static boolean canBubble(NotificationChannel channel) {
        return channel.canBubble();
    }
}
