/*
 * Reads a boolean from a CacheStore for FeatureMarker and reports it unchanged.
 */
package app.ui;

public class FeatureFlag {
    /**
     * Fixed at construction, so later changes in the store are not seen.
     */
    public final boolean enabled;

    public FeatureFlag(CacheStore cacheStore) {
        this.enabled = cacheStore.get(FeatureMarker.class);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
