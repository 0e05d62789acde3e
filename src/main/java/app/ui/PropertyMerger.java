/*
 * Declares a typed key-value container and a static merge that lays one container over another.
 * merge starts from a copy of properties and writes every key of badPropertyContainer over it,
 * keeping each key's type from that container. Only the PropertyKeys.SPECIAL key combines its two
 * values through ConfigMerger instead of replacing one with the other.
 */
package app.ui;

import java.util.Objects;
import java.util.Set;

public interface PropertyMerger {
    MetadataValue getType(NamedValue<?> key);

    <ValueT> ValueT getValue(NamedValue<ValueT> key, MetadataValue type);

    <ValueT> ValueT getOrDefault(NamedValue<ValueT> key, ValueT defaultValue);

    boolean hasKey(NamedValue<?> key);

    Set<NamedValue<?>> getKeys();

    <ValueT> ValueT getRaw(NamedValue<ValueT> key);

    void applyFilter(String attribute, ItemFilter2 filter);

    Set<MetadataValue> getTypes(NamedValue<?> key);

    /**
     * If both are null, the result is CaptureDefaults.empty(). If only properties is null, merging
     * starts from an empty KeyedBundle. If only badPropertyContainer is null, the result is a
     * plain copy of properties.
     */
    static PropertyMerger merge(PropertyMerger badPropertyContainer, PropertyMerger properties) {
        if (badPropertyContainer == null && properties == null) {
            return CaptureDefaults.empty();
        }

        KeyedBundle result = (properties != null) ? KeyedBundle.copyOf(properties) : KeyedBundle.create();
        if (badPropertyContainer != null) {
            for (NamedValue<?> key : badPropertyContainer.getKeys()) {
                mergeProperty(result, properties, badPropertyContainer, key);
            }
        }
        return CaptureDefaults.build(result);
    }

    /**
     * For SPECIAL, both values are fetched with null as the default, and ConfigMerger.merge
     * receives the properties value first. Every other key takes the raw value from
     * badPropertyContainer.
     */
    static void mergeProperty(KeyedBundle result, PropertyMerger properties,
                               PropertyMerger badPropertyContainer, NamedValue<?> key) {
        if (Objects.equals(key, PropertyKeys.SPECIAL)) {
            ConfigValue badValue = (ConfigValue) badPropertyContainer.getOrDefault(key, null);
            ConfigValue value = (ConfigValue) properties.getOrDefault(key, null);
            result.putEntry(key, badPropertyContainer.getType(key),
                    ConfigMerger.merge(value, badValue));
        } else {
            result.putEntry(key, badPropertyContainer.getType(key), badPropertyContainer.getRaw(key));
        }
    }

    /**
     * True only when both arguments are MetadataValue.UNKNOWN.
     */
    static boolean bothUnknown(MetadataValue a, MetadataValue b) {
        return a == MetadataValue.UNKNOWN && b == MetadataValue.UNKNOWN;
    }
}
