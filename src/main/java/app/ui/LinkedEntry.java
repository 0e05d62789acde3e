/*
 * Immutable key-value pair implementing Map.Entry, with public previous and next links for a
 * doubly linked list that other code maintains. Equality and hashing use both key and value, and
 * setValue is refused. toString joins key and value around a separator built in place.
 */
package app.ui;

import java.util.Map;

public class LinkedEntry<K, V> implements Map.Entry<K, V> {

    public final K key;
    public final V value;

    /**
     * Neither link is set by this class; both start null and are left to the code that owns the
     * list.
     */
    public LinkedEntry<K, V> previous;
    public LinkedEntry<K, V> next;

    public LinkedEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V object) {
        // Decodes the obfuscated exception message.
        short seed = (short) (SeedSource3.nextSeed() ^ 0x612);
        short offset = (short) (SeedSource3.nextSeed() ^ 0x7ca8);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.of(c);
            codes[i] = mapper.fromIndex(seed + i + mapper.toIndex(c) - offset);
            i++;
        }
        String message = new String(codes, 0, i);
        // setValue never changes value; it always ends by throwing UnsupportedOperationException.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;

        // Only another LinkedEntry can be equal, so entries of other Map.Entry types compare
        // unequal even with matching key and value.
        if (!(o instanceof LinkedEntry))
            return false;

        LinkedEntry<?, ?> e = (LinkedEntry<?, ?>) o;
        // A null key or value here throws NullPointerException instead of returning false.
        return key.equals(e.key) && value.equals(e.value);
    }

    @Override
    public int hashCode() {
        // The XOR of key and value hashes, as the Map.Entry contract defines; a null key or value
        // throws NullPointerException.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(key);
        // Decodes the obfuscated separator.
        short seed = (short) (SeedSource3.nextSeed() ^ 0x73d5);
        short step = (short) (SeedSource3.nextSeed() ^ 0x3886);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.of(c);
            int index = mapper.toIndex(c);
            codes[i] = mapper.fromIndex((StringCrypt.keyTable[i % StringCrypt.keyTable.length] ^ seed + seed + i * step) + index);
            i++;
        }
        // Produces the key's text, the separator, then the value's text.
        return builder.append(new String(codes, 0, i)).append(value).toString();
    }
}
