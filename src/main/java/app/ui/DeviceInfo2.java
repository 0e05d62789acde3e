/*
 * Describes a device by manufacturer, model and SDK level. The no-argument create reads these from
 * android.os.Build, and the three-argument create wraps any values in a ResourceDescriptor.
 */
package app.ui;

import android.os.Build;

/**
 * Describes the device by manufacturer, model and SDK level.
 */
public abstract class DeviceInfo2 {
    public abstract String getManufacturer();

    public abstract String getModel();

    public abstract int getSdkInt();

    public static DeviceInfo2 create() {
        return create(Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT);
    }

    public static DeviceInfo2 create(String manufacturer, String model, int sdkInt) {
        return new ResourceDescriptor(manufacturer, model, sdkInt);
    }

}
