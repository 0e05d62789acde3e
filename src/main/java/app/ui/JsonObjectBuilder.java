/*
 * A mutable builder for a JSON-style object that keeps string keys mapped to ValueMessage values
 * inside the ObjectState held in the inherited target. Mutating calls check ensureMutable first
 * and then write through ObjectState.mutableMap, while the read calls use target.getMap directly.
 * Every mutator returns this, so calls can be chained.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

public final class JsonObjectBuilder
        extends AbstractBuilder<ObjectState, JsonObjectBuilder>
        implements ConfigRegistry {

    /**
     * The marker argument is ignored, and construction is the same as the no-argument constructor.
     */
    public JsonObjectBuilder(BuilderMarker marker) {
        this();
    }

    public JsonObjectBuilder put(String key, ValueMessage value) {
        // Calling getClass on each argument throws NullPointerException for a null key or value
        // before the map is touched.
        key.getClass();
        value.getClass();
        ensureMutable();
        ObjectState.mutableMap(target).put(key, value);
        return this;
    }

    @Override
    public boolean containsKey(String key) {
        key.getClass();
        return target.getMap().containsKey(key);
    }

    @Override
    public ValueMessage get(String key) {
        key.getClass();
        Map<String, ValueMessage> map = target.getMap();
        // A key that is absent throws IllegalArgumentException, whereas getOrDefault returns a
        // fallback for the same case.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @Override
    public Map<String, ValueMessage> getMap() {
        // Callers get a read-only view, so changes must go through put, putAll, remove or clear.
        return Collections.unmodifiableMap(target.getMap());
    }

    @Override
    public ValueMessage getOrDefault(String key, ValueMessage defaultValue) {
        key.getClass();
        Map<String, ValueMessage> map = target.getMap();
        // The key is checked with containsKey rather than by testing the result for null, so a key
        // that is present is returned even when the stored value is null.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defaultValue;
    }

    public JsonObjectBuilder putAll(Map<String, ValueMessage> map) {
        ensureMutable();
        ObjectState.mutableMap(target).putAll(map);
        return this;
    }

    @Override
    @Deprecated
    public Map<String, ValueMessage> legacyMap() {
        return getMap();
    }

    public JsonObjectBuilder remove(String key) {
        key.getClass();
        ensureMutable();
        ObjectState.mutableMap(target).remove(key);
        return this;
    }

    public JsonObjectBuilder clear() {
        ensureMutable();
        ObjectState.mutableMap(target).clear();
        return this;
    }

    @Override
    public int size() {
        return target.getMap().size();
    }

    public JsonObjectBuilder() {
        super(ObjectState.create());
    }
}
