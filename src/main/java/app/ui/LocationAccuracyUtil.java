package app.ui;

import android.location.Location;

public class LocationAccuracyUtil {
    public static void clearVerticalAccuracy(Location l) {
        l.removeVerticalAccuracy();
    }
    public static void clearBearingAccuracy(Location l) {
        l.removeBearingAccuracy();
    }
    public static void clearSpeedAccuracy(Location l) {
        l.removeSpeedAccuracy();
    }
}
