/*
 * Marks camera extensions that can be switched on or off; hasEnabled reports whether any
 * CameraExtension held by a CacheStore is enabled, and returns false when there are none.
 */
package app.ui;

import java.util.Iterator;

public interface CameraExtension extends Marker20 {
    default boolean isEnabled() {
        return true;
    }

    /**
     * Because isEnabled defaults to true, any extension that does not override it makes this
     * return true.
     */
    static boolean hasEnabled(CacheStore cacheStore) {
        Iterator it = cacheStore.getAll(CameraExtension.class).iterator();
        while (it.hasNext()) {
            if (((CameraExtension) it.next()).isEnabled()) {
                return true;
            }
        }
        return false;
    }
}
