/*
 * Reports true only when Build.BRAND matches a computed name, ignoring case, and the device runs
 * below API level 29.
 */
package app.ui;

import android.os.Build;

public class DeviceCheck2 implements Marker20 {
    public static boolean isLegacyDevice() {
        return SecretText.revealPair("", (short) (KeySource.get() ^ 0x2ee),
                (short) (KeySource.get() ^ 0xa48)).equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < 29;
    }
}
