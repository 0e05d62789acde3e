/*
 * Thin static wrappers over Context calls for device-protected (direct boot) storage and the app's
 * data directory, adding no logic.
 */
package app.ui;

import android.content.Context;

import java.io.File;

public class DeviceStorageUtils {
    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }

    public static Context createDeviceProtected(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static File dataDir(Context context) {
        return context.getDataDir();
    }
}
