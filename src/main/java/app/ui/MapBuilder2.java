/*
 * Edits the string-keyed entry map of a FieldMessage through the builder base class. Reads go to
 * the message's current entry map, while every write first calls ensureMutable and then changes
 * the map from FieldMessage.mutableEntries, returning the builder for chaining. Null keys and
 * values are rejected by calling getClass on them.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder2 extends AbstractBuilder<FieldMessage, MapBuilder2> implements EntryRegistry2 {
    /**
     * The registry argument is ignored; this behaves exactly like the no-argument constructor.
     */
    public MapBuilder2(Registry builderParent) {
        this();
    }

    public MapBuilder2() {
        super(FieldMessage.newDefaultInstance());
    }

    @Override // app.ui.EntryRegistry2
    public Map<String, MapValue> getEntries() {
        return Collections.unmodifiableMap(((FieldMessage) this.message).getEntries());
    }

    @Override // app.ui.EntryRegistry2
    @Deprecated
    public Map<String, MapValue> getEntriesLegacy() {
        return getEntries();
    }

    @Override // app.ui.EntryRegistry2
    public MapValue getEntry(String key) {
        // Calling getClass throws NullPointerException for a null key before the map is consulted.
        key.getClass();
        Map<String, MapValue> protoStringMap = ((FieldMessage) this.message).getEntries();
        // A missing key throws IllegalArgumentException; use getEntryOrDefault when absence is
        // expected.
        if (!protoStringMap.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return protoStringMap.get(key);
    }

    public MapBuilder2 removeEntry(String key) {
        key.getClass();
        ensureMutable();
        FieldMessage.mutableEntries(this.message).remove(key);
        return this;
    }

    public MapBuilder2 clearEntries() {
        ensureMutable();
        FieldMessage.mutableEntries(this.message).clear();
        return this;
    }

    @Override // app.ui.EntryRegistry2
    public int getEntryCount() {
        return ((FieldMessage) this.message).getEntries().size();
    }

    @Override // app.ui.EntryRegistry2
    public boolean containsEntry(String key) {
        key.getClass();
        return ((FieldMessage) this.message).getEntries().containsKey(key);
    }

    /**
     * Unlike putEntry, keys and values in the given map are not checked for null here.
     */
    public MapBuilder2 putAllEntries(Map<String, MapValue> values) {
        ensureMutable();
        FieldMessage.mutableEntries(this.message).putAll(values);
        return this;
    }

    public MapBuilder2 putEntry(String key, MapValue value) {
        key.getClass();
        value.getClass();
        ensureMutable();
        FieldMessage.mutableEntries(this.message).put(key, value);
        return this;
    }

    @Override // app.ui.EntryRegistry2
    public MapValue getEntryOrDefault(String key, MapValue defaultValue) {
        key.getClass();
        Map<String, MapValue> protoStringMap = ((FieldMessage) this.message).getEntries();
        return protoStringMap.containsKey(key) ? protoStringMap.get(key) : defaultValue;
    }
}
