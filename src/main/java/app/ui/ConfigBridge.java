/*
 * Exposes the base class's static create and apply as public entry points and forwards both
 * arguments unchanged.
 */
package app.ui;

public final class ConfigBridge extends ConfigBridgeBase {

    public static ConfigEntry create(ConfigOptions options) {
        return ConfigBridgeBase.create(options);
    }

    public static void apply(ConfigEntry entry, ConfigOptions options) {
        ConfigBridgeBase.apply(entry, options);
    }
}
