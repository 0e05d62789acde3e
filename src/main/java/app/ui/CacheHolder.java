/*
 * Holds two shared static maps, one keyed by object, one by GNSS measurement callback.
 */
package app.ui;

import android.location.GnssMeasurementsEvent;

public class CacheHolder {
    public static final ArrayMap2<Object, Object> objectMap = new ArrayMap2<>();
    public static final ArrayMap2<GnssMeasurementsEvent.Callback, GnssMeasurementsEvent.Callback> callbackMap = new ArrayMap2<>();
}
