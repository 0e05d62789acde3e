/*
 * Adapts the index-based ArrayMap2 storage to java.util.Map. Object-typed lookups (get,
 * containsKey, containsValue, remove) cast their argument to K or V and hand it to the ArrayMap2
 * method. entrySet, keySet and values each build a view over this map on first call, cache it in a
 * public field, and return that same instance afterwards. The bulk methods work in two ways:
 * retainAll walks the stored entries by index, while removeAll and containsAll walk the given
 * collection by key.
 */
package app.ui;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

// Map over ArrayMap2 with lazily created entry, key and value views.
public class IndexedMap<K, V> extends ArrayMap2<K, V> implements Map<K, V> {
    /**
     * Null until entrySet() first runs; any non-null value placed here is returned as is.
     */
    public EntrySetView2 entrySetCache;
    public ArrayMapKeySet keySetCache;
    public IndexedCollectionView valuesCache;

    public IndexedMap() {
    }

    public IndexedMap(int initialCapacity) {
        super(initialCapacity);
    }

    public IndexedMap(ArrayMap2 other) {
        super(other);
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey((K) key);
    }

    @Override
    public boolean containsValue(Object value) {
        return super.containsValue((V) value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        EntrySetView2 entries = entrySetCache;
        // Lazy creation: the check is unsynchronized, so concurrent first calls may each build a
        // view, and the last write wins.
        if (entries == null) {
            entries = new EntrySetView2(this);
            entrySetCache = entries;
        }
        return entries;
    }

    @Override
    public V get(Object key) {
        return super.get((K) key);
    }

    @Override
    public Set<K> keySet() {
        ArrayMapKeySet keys = keySetCache;
        if (keys == null) {
            keys = new ArrayMapKeySet(this);
            keySetCache = keys;
        }
        return keys;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room once for the worst case, in which no incoming key is already present; for
        // example, size 3 plus 5 incoming entries reserves 8. Overlapping keys just leave spare
        // capacity.
        ensureCapacity(size() + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        return super.remove((K) key);
    }

    @Override
    public Collection<V> values() {
        IndexedCollectionView values = valuesCache;
        if (values == null) {
            values = new IndexedCollectionView(this);
            valuesCache = values;
        }
        return values;
    }

    public boolean retainAll(Collection<?> collection) {
        int originalSize = size();
        // Scans from the last index down, so each removeAt(i) happens behind the scan and the
        // lower indices still to visit are not skipped.
        for (int i = size() - 1; i >= 0; i--) {
            // Tests stored keys against the collection, so the collection is treated as a set of
            // keys to keep.
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        // True only if at least one entry was dropped; an empty collection clears the map.
        return originalSize != size();
    }

    public boolean removeAll(Collection<?> collection) {
        int originalSize = size();
        // Keys that are absent or repeated in the collection change nothing, because the result
        // compares sizes rather than counting calls.
        for (Object key : collection) {
            remove(key);
        }
        return originalSize != size();
    }

    public boolean containsAll(Collection<?> collection) {
        // An empty collection yields true.
        for (Object key : collection) {
            if (!containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Implements Set equality: the same reference is equal; otherwise the token must be a Set with
     * the same size, all of whose elements the envelope contains. A non-Set token, or a null or
     * mistyped element that makes the size or containment checks throw, gives false.
     */
    public static <T> boolean setEquals(Set<T> envelope, Object token) {
        if (envelope == token) {
            return true;
        }
        if (token instanceof Set) {
            Set<?> token2 = (Set<?>) token;
            try {
                return envelope.size() == token2.size() && envelope.containsAll(token2);
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }
}
