/*
 * Records once, at construction, whether the given store reports a MenuExtension; later changes to
 * the store are not reflected.
 */
package app.ui;

public class FeatureGate {
    public final boolean enabled;

    public FeatureGate(final CacheStore mirrorPartStore) {
        this.enabled = mirrorPartStore.isPresent(MenuExtension.class);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
