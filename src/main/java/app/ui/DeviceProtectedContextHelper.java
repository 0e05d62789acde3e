package app.ui;

import android.content.Context;

/**
 * 获取设备受保护的Context。
 */
public class DeviceProtectedContextHelper {

    /**
     * 获取指定上下文的设备受保护版本。
     *
     * @param context 基础上下文。
     * @return 设备受保护存储的上下文。
     */
    public static Context getDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
