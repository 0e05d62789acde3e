/*
 * Static helpers that call the platform methods directly to read a NotificationChannelGroup's
 * blocked state and description, or to set its description.
 */
package app.ui;

import android.app.NotificationChannelGroup;

public class NotificationChannelGroupCompat {
  public static boolean isBlocked(NotificationChannelGroup notificationChannelGroup) {
    return notificationChannelGroup.isBlocked();
  }

  public static String getDescription(NotificationChannelGroup notificationChannelGroup) {
    return notificationChannelGroup.getDescription();
  }

  public static void setDescription(NotificationChannelGroup src, String group) {
    src.setDescription(group);
  }
}
