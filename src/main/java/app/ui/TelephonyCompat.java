/*
 * Returns the device's data network type. From Android R on it delegates to SubscriptionHelper;
 * earlier releases call a TelephonyManager method found by reflection and cached in a static
 * field. Unknown or failed results become Integer.MAX_VALUE.
 */
package app.ui;

import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 兼容Api约束类，以兼容低版本
 *
 */
public class TelephonyCompat {

    public static String getNetworkOperator(TelephonyManager manager) {
        return TelephonyHelper.getNetworkOperator(manager);
    }

    public static Method networkTypeMethod;
    public static Method dataNetworkTypeMethod;

    public static int getDataNetworkType(TelephonyManager manager) {
        // Only releases below R reach the reflective path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SubscriptionHelper.getDataNetworkType(manager);
        }

        try {
            if (networkTypeMethod == null) {
                // the method is looked up once by its encoded name and cached
                networkTypeMethod = TelephonyManager.class.getDeclaredMethod(
                        ProcessUtils.decodeString("", (short) (PcgRandom.nextInt() ^ 0xffff84b1)));
                networkTypeMethod.setAccessible(true);
            }
            Integer result = (Integer) networkTypeMethod.invoke(manager);
            // A null result, -1, and each caught reflection failure all map to Integer.MAX_VALUE,
            // so callers check one value for an unknown type.
            if (result == null || result == -1) {
                return Integer.MAX_VALUE;
            }
            return result;

        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            return Integer.MAX_VALUE;
        }
    }
}
