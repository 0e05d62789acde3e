/*
 * Returns the IMEI reported by the given TelephonyManager through one static call.
 */
package app.ui;

import android.telephony.TelephonyManager;

public class TelephonyHelper {

    public static String getImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei();
    }
}
