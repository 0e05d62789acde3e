/*
 * Wraps one boolean in an immutable object. DISABLED is a shared instance holding false, and of
 * builds a new instance on every call.
 */
package app.ui;

/**
 * Immutable holder for a single boolean flag.
 */
public class FeatureFlag2 {
    public final boolean enabled;

    public FeatureFlag2(boolean enabled) {
        this.enabled = enabled;
    }

    public static FeatureFlag2 of(boolean enabled) {
        return new FeatureFlag2(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final FeatureFlag2 DISABLED = FeatureFlag2.of(false);
}
