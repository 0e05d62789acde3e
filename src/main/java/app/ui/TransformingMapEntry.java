/*
 * Presents an entry of an underlying map through the owning TransformingMap's transformer. Values
 * are converted out on read and in on write, while keys pass through unchanged. Each access
 * fetches the transformer again from the map.
 */
package app.ui;

import java.util.Map;

public class TransformingMapEntry implements Map.Entry {
    public final TransformingMap map;
    public final Map.Entry delegate;

    public TransformingMapEntry(TransformingMap transformingMap, Map.Entry entry) {
        this.map = transformingMap;
        this.delegate = entry;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry)object;
        // Compares the transformed value from getValue; both the key and that value must be
        // non-null here, or a NullPointerException follows.
        return this.getKey().equals(entry.getKey()) && this.getValue().equals(entry.getValue());
    }

    @Override
    public Object getKey() {
        return this.delegate.getKey();
    }

    @Override
    public Object getValue() {
        return TransformingMap.transformerOf(this.map).transformOut(this.delegate.getValue());
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public Object setValue(Object object) {
        Object object2 = this.delegate.setValue(TransformingMap.transformerOf(this.map).transformIn(object));
        // A null previous value is returned as null without passing it through transformOut.
        if (object2 == null) {
            return null;
        }
        return TransformingMap.transformerOf(this.map).transformOut(object2);
    }
}
