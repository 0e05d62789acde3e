/*
 * Static pass-throughs that each forward to one LocationManager query and return its result
 * unchanged; the caller supplies the manager.
 */
package app.ui;

import android.location.LocationManager;

public class LocationHelper {
    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }

    public static int gnssYearOfHardware(LocationManager locationManager) {
        return locationManager.getGnssYearOfHardware();
    }

    public static String gnssHardwareModelName(LocationManager locationManager) {
        return locationManager.getGnssHardwareModelName();
    }

}
