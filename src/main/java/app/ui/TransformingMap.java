/*
 * A map view over a delegate that stores values in another form. Reads pass stored values through
 * the converter's fromInner, writes store the toInner form of the value, and entrySet wraps the
 * delegate's entries. Changes go straight to the delegate, which holds the only storage.
 */
package app.ui;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class TransformingMap<K, V, RealValue> extends AbstractMap<K, V> {
    public final Map<K, RealValue> delegate;
    public final BiConverter<RealValue, V> converter;

    public TransformingMap(Map<K, RealValue> delegate, BiConverter<RealValue, V> converter) {
        this.delegate = delegate;
        this.converter = converter;
    }

    @Override 
    public Set<Map.Entry<K, V>> entrySet() {
        return new TransformingEntrySet(this, this.delegate.entrySet());
    }

    @Override 
    public V get(Object key) {
        RealValue inner = this.delegate.get(key);
        // A null stored value returns null without consulting the converter, so an absent key and
        // a key mapped to null look alike here.
        if (inner == null) {
            return null;
        }
        return this.converter.fromInner(inner);
    }

    @Override 
    public V put(K key, V value) {
        // The value is converted before storing, and the replaced value is converted back for the
        // return, or null when there was none.
        RealValue inner = this.delegate.put(key, this.converter.toInner(value));
        if (inner == null) {
            return null;
        }
        return this.converter.fromInner(inner);
    }

    /**
     * Wraps the provider and default value in a NumberConverter typed as a converter between
     * Integer and T.
     */
    public static <T extends EnumValue2> BiConverter<Integer, T> create(ItemProvider2<T> provider, T defaultValue) {
        return new NumberConverter(provider, defaultValue);
    }

    public static BiConverter converterOf(TransformingMap map) {
        return map.converter;
    }
}
