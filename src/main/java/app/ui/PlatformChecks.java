/*
 * Two static queries ask the system on each call and keep no state: whether the device declares
 * the Bluetooth LE feature, and whether its adapter is currently switched on.
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

/** Bluetooth facts of the device that BisaPlatformInfo reports to the native library. */
public final class PlatformChecks {
    private PlatformChecks() {
    }

    public static boolean hasBleSupport(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing Bluetooth service or adapter leaves adapter null, which counts as disabled and
        // raises no exception.
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }
}
