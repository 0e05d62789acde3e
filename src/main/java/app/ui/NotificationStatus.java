/*
 * Static pass-throughs that ask a NotificationManager for the app's notification importance and
 * whether notifications are enabled, reading the manager on every call.
 */
package app.ui;

import android.app.NotificationManager;

public class NotificationStatus {
   public static int getImportance(NotificationManager manager) {
      return manager.getImportance();
   }

   public static boolean areEnabled(NotificationManager manager) {
      return manager.areNotificationsEnabled();
   }
}
