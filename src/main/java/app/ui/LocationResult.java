package app.ui;

import android.location.Location;

public abstract class LocationResult {
    public abstract Location getLocation();

    public abstract long getTimeMillis();

    public abstract long getElapsedNanos();
}
