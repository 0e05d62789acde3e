/*
 * Map entry owned by a SmallSortedMap and ordered by its key. The key is fixed; setValue first
 * asks the owner through ensureMutable, so the owner's mutability is checked before each change.
 * equals and hashCode follow the Map.Entry rules, so this entry equals any Map.Entry with an equal
 * key and value.
 */
package app.ui;

import java.util.Map;

public class OwnedEntry implements Map.Entry, Comparable {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Bridges the raw Comparable interface to the typed overload; an argument that is not an
        // OwnedEntry throws ClassCastException.
        return compareTo((OwnedEntry) obj);
    }

    public OwnedEntry(SmallSortedMap smallSortedMap, Map.Entry entry) {
        // Casts the key to Comparable, so a key of any other type throws ClassCastException here.
        this(smallSortedMap, (Comparable) entry.getKey(), entry.getValue());
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        // If this check throws, the old value stays in place.
        SmallSortedMap.ensureMutable(this.owner);
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override // java.util.Map.Entry
    public Comparable getKey() {
        return this.key;
    }

    public OwnedEntry(SmallSortedMap smallSortedMap, Comparable comparable, Object obj) {
        this.owner = smallSortedMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        return this.value;
    }

    public int compareTo(OwnedEntry ownedEntry) {
        // Delegates to the key's own compareTo; a null key on this side throws
        // NullPointerException.
        return getKey().compareTo(ownedEntry.getKey());
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return objectsEqual(this.key, entry.getKey()) && objectsEqual(this.value, entry.getValue());
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // XOR of key and value hashes with null counted as 0, e.g. key hash 5 and a null value
        // give 5.
        return hashCode ^ i;
    }

    private boolean objectsEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    @Override
    public String toString() {
        // Key first, then a separator built below, then the value.
        StringBuilder append = new StringBuilder().append(this.key);
        short nextSeed = (short) (Seeds.nextSeed() ^ (-14098));
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            iArr[i] = forCodePoint.encodeChar((nextSeed ^ i) + forCodePoint.decodeChar(nextCodePoint));
            i++;
        }
        return append.append(new String(iArr, 0, i)).append(this.value).toString();
    }
}
