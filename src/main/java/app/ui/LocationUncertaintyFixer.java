package app.ui;

import android.location.Location;

/** Applies accuracy fixes while preserving the elapsed realtime uncertainty. */
public class LocationUncertaintyFixer {

    public static void fixVerticalAccuracy(Location location) {
        if (!location.hasVerticalAccuracy()) return;
        double uncertaintyMillis = location.getElapsedRealtimeUncertaintyNanos();
        LocationFixer.fixVertical(location);
        location.setElapsedRealtimeUncertaintyNanos(uncertaintyMillis);
    }

    public static void fixBearingAccuracy(Location location) {
        if (!location.hasBearingAccuracy()) return;
        double uncertaintyMillis = location.getElapsedRealtimeUncertaintyNanos();
        LocationFixer.fixBearing(location);
        location.setElapsedRealtimeUncertaintyNanos(uncertaintyMillis);
    }

    public static void fixSpeedAccuracy(Location location) {
        if (!location.hasSpeedAccuracy()) return;
        double uncertaintyMillis = location.getElapsedRealtimeUncertaintyNanos();
        LocationFixer.fixSpeed(location);
        location.setElapsedRealtimeUncertaintyNanos(uncertaintyMillis);
    }
}
