/*
 * Fluent builder contract: setters for time, location and duration return B, and build produces a
 * LocationResult.
 */
package app.ui;

import android.location.Location;

public abstract class LocationBuilder<B> {

  public abstract LocationResult build();

  public abstract B setTime(long time);

  public abstract B setLocation(Location location);

  public abstract B setDuration(long duration);
}
