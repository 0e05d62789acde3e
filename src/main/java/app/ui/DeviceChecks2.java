/*
 * Reports availability through ApiLevelChecker on SDK 33 and newer, and through PermissionFallback
 * otherwise.
 */
package app.ui;

import android.os.Build;

public final class DeviceChecks2 {
  public static boolean isAvailable() {
    if (Build.VERSION.SDK_INT >= 33) {
      return ApiLevelChecker.isAvailable();
    } else {
      return PermissionFallback.isAvailable();
    }
  }
}
