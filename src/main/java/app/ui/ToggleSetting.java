/*
 * Immutable pair of an enabled flag and its ToggleOptions; DEFAULT is enabled and uses
 * ToggleOptions.DEFAULT.
 */
package app.ui;

public final class ToggleSetting {
    public final boolean enabled;
    public final ToggleOptions options;

    public ToggleSetting(boolean enabled, ToggleOptions toggleOptions) {
        this.enabled = enabled;
        this.options = toggleOptions;
    }

    public static final ToggleSetting DEFAULT = new ToggleSetting(true, ToggleOptions.DEFAULT);
}
