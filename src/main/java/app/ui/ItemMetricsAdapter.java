package app.ui;

/**
 * Adapter that provides an implementation of the ItemMetrics interface for FormatConfig objects.
 * <p>
 * This adapter reads the count of items and the visibility status from the given configuration.
 * <p>
 * <p>Usage example:</p>
 * <pre>
 * ItemMetricsAdapter adapter = new ItemMetricsAdapter(owner);
 * int count = adapter.count(config);
 * boolean visible = adapter.isVisible(config);
 * </pre>
 */
public class ItemMetricsAdapter implements ItemMetrics<FormatConfig> {
    // The owning MetricsOwner instance
    public final MetricsOwner owner;

    /**
     * Constructor for creating an adapter with the specified MetricsOwner.
     *
     * @param owner The owning MetricsOwner instance
     */
    public ItemMetricsAdapter(MetricsOwner owner) {
        this.owner = owner;
    }

    /**
     * Retrieves the count of items from the given configuration.
     *
     * @param config The configuration object from which to extract the count
     * @return The number of items as defined in the configuration
     */
    @Override
    public int count(FormatConfig config) {
        // Call the method to obtain the code value (or count) from the configuration
        return config.getCodeValue();
    }

    /**
     * Determines whether the item is visible based on the provided configuration.
     *
     * @param config The configuration object from which to extract visibility
     * @return true if the item is visible; false otherwise
     */
    @Override
    public boolean isVisible(FormatConfig config) {
        // Call the method to get the visibility flag from the configuration
        return config.isVisibleFlag();
    }
}
