/*
 * Lets implementations report whether they are available now. isAvailable asks the store for every
 * AvailabilityCheck implementation and returns true at the first that reports available, or false
 * when none does.
 */
package app.ui;

import java.util.Iterator;

public interface AvailabilityCheck extends Marker20 {

    /**
     * Implementations that do not override this count as available.
     */
    public default boolean isAvailableNow() {
        return true;
    }

    public static boolean isAvailable(CacheStore store) {
        Iterator<AvailabilityCheck> it = store.findImplementations(AvailabilityCheck.class).iterator();
        while (it.hasNext()) {
            if (it.next().isAvailableNow()) {
                return true;
            }
        }
        return false;
    }

}
