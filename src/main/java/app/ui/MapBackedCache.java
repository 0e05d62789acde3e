/*
 * Adds a HashMap from key to LinkedEntry on top of BaseCache, so entries can be found by key
 * directly. putEntry keeps the first value for a key and returns it on later puts without
 * replacing it, and returns null when it adds a new entry. removeEntry keeps the map in step with
 * the base structure.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class MapBackedCache<K, V> extends BaseCache<K, V> {
    public final HashMap<K, LinkedEntry<K, V>> entries = new HashMap<>();

    @Override // app.ui.BaseCache
    public LinkedEntry<K, V> getEntry(K k) {
        return this.entries.get(k);
    }

    public boolean containsEntry(K k) {
        return this.entries.containsKey(k);
    }

    @Override // app.ui.BaseCache
    public V removeEntry(K k) {
        // The base removal runs first, while the map still holds the entry, and then the map entry
        // is dropped.
        V removeEntry = super.removeEntry(k);
        this.entries.remove(k);
        return removeEntry;
    }

    public Map.Entry<K, V> getMapEntry(K k) {
        if (containsEntry(k)) {
            return this.entries.get(k).entry;
        }
        return null;
    }

    @Override // app.ui.BaseCache
    public V putEntry(K k, V v) {
        LinkedEntry<K, V> entry = getEntry(k);
        if (entry != null) {
            return entry.value;
        }
        this.entries.put(k, createEntry(k, v));
        return null;
    }
}
