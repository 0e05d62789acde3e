/*
 * Immutable generic pair that stores a key and a value, each tagged with its own EntryType.
 */
package app.ui;

public class PairNode<K, V> {
    public final EntryType keyType;
    public final EntryType valueType;
    public final K key;
    public final V value;

    public PairNode(EntryType keyType, K key, EntryType valueType, V value) {
        this.keyType = keyType;
        this.key = key;
        this.valueType = valueType;
        this.value = value;
    }
}
