/*
 * Returns the device ID that the given Android context reports, unchanged.
 */
package app.ui;

import android.content.Context;

public class DeviceIdReader {
   public static int getDeviceId(Context context) {
      return context.getDeviceId();
   }
}
