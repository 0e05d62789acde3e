/*
 * Builds one SettingsStore when the class loads, from the default value provider with priority 5,
 * the shared video capabilities cache and the default selector mode. Each create call returns that
 * same instance.
 */
package app.ui;

import android.util.Range;

/**
 * Supplies one shared {@link SettingsStore}, built once when the class is loaded.
 */
public final class FrameRateConfigProvider implements Factory<SettingsStore<?>> {

    /**
     * Both bounds are 30, so the range holds the single value 30.
     */
    public static final Range<Integer> FRAME_RATE_RANGE = new Range<>(30, 30);
    public static final SelectorMode DEFAULT_SELECTOR = SelectorMode.DEFAULT;
    public static final ValueProvider DEFAULT_PROVIDER = new DefaultValueProvider();
    public static final ContextFactory<VideoFormatSpec, AttrValue> CAPABILITIES_CACHE =
            VideoCapabilitiesWrapper.cache;

    public static final int PRIORITY = 5;
    /**
     * Static fields initialize in textual order, so this must stay below the fields it reads;
     * moved above them it would see nulls and 0.
     */
    public static final SettingsStore<?> CONFIG =
            new ConfigBuilder<>(DEFAULT_PROVIDER)
                    .setPriority(PRIORITY)
                    .withCache(CAPABILITIES_CACHE)
                    .withSelector(DEFAULT_SELECTOR)
                    .build();

    @Override
    public SettingsStore<?> create() {
        return CONFIG;
    }
}
