/*
 * Static helpers over two platform calls: reading the error code from an
 * AconfigStorageReadException and creating a new Notification.ProgressStyle. The class is abstract
 * and has only static members.
 */
package app.ui;

import android.app.Notification;
import android.os.flagging.AconfigStorageReadException;

public abstract class NotificationHelper4 {
   public static int getErrorCode(AconfigStorageReadException exception) {
      return exception.getErrorCode();
   }

   public static Notification.ProgressStyle createProgressStyle() {
      return new Notification.ProgressStyle();
   }
}
