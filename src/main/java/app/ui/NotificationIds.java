package app.ui;

import com.weltatro.bus.R;

/** The string resources of the notification channel that the application creates. */
public final class NotificationIds {
    public static final int CHANNEL_ID = R.string.notification_channel_id;
    public static final int CHANNEL_NAME = R.string.notification_channel_name;
    public static final int CHANNEL_DESCRIPTION = R.string.notification_channel_description;
}
