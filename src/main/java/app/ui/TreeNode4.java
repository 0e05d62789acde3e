/*
 * A map entry that is both a binary tree node, through left, right, parent and size, and a member
 * of a circular doubly linked list through before and after. The no-argument constructor builds a
 * header linked to itself. The other constructor splices a new node between two given neighbours.
 * Equality and hashing follow the Map.Entry contract on key and value, and dispatch exposes
 * members by integer id.
 */
package app.ui;

import java.util.Map;

public final class TreeNode4<K, V> implements Map.Entry<K, V> {
    public final int hash;
    public final K key;
    public V value;
    public TreeNode4<K, V> left;
    public TreeNode4<K, V> right;
    public TreeNode4<K, V> parent;
    public TreeNode4<K, V> before;
    public TreeNode4<K, V> after;
    public int size;

    public TreeNode4() {
        // The header has hash -1 and a null key, and pointing both links at itself forms an empty
        // circular list.
        hash = -1;
        key = null;
        after = this;
        before = this;
    }

    public TreeNode4(TreeNode4<K, V> parent, K key, int hash, TreeNode4<K, V> before, TreeNode4<K, V> after) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        // size starts at 1, counting only this node as its subtree.
        size = 1;
        this.before = before;
        this.after = after;
        // Both neighbours must be non-null. These two writes splice this node between them, so
        // header<->A becomes header<->this<->A.
        after.before = this;
        before.after = this;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public final int hashCode() {
        // XOR of the key and value hashes, with null counted as 0, follows the Map.Entry rule, so
        // equal entries from other Map.Entry types hash alike.
        return (key == null ? 0 : key.hashCode()) ^
                (value == null ? 0 : value.hashCode());
    }

    public final V setValue(V newValue) {
        V oldValue = value;
        value = newValue;
        return oldValue;
    }

    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            // Compares only key and value, treating null as equal to null; hash, links and size
            // are ignored.
            return (key == null ? e.getKey() == null : key.equals(e.getKey())) &&
                    (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }
        return false;
    }

    public final String toString() {
        return key + StringCrypt.decodeLegacy("", (short) (PcgRandom.seed() ^ 0xffffe819)) + value;
    }

    /**
     * Returns the leftmost node of the subtree rooted at this node.
     */
    public final TreeNode4<K, V> prevNode() {
        TreeNode4<K, V> prev = this;
        for (TreeNode4<K, V> node = left; node != null; node = node.left)
            prev = node;
        return prev;
    }

    /**
     * Returns the rightmost node of the subtree rooted at this node.
     */
    public final TreeNode4<K, V> nextNode() {
        TreeNode4<K, V> next = this;
        for (TreeNode4<K, V> node = right; node != null; node = node.right)
            next = node;
        return next;
    }

    // Invokes one of the members above, selected by an encoded id.
    @SuppressWarnings("unchecked")
    public Object dispatch(int id, Object... args) {
        switch (id % (0x866613cd ^ DispatchKey.value())) {
            case 1:
                return nextNode();
            case 2:
                return prevNode();
            case 642:
                // Cases that read args[0] need at least one argument, or the array access throws.
                return equals(args[0]);
            case 916:
                return key;
            case 1126:
                return value;
            case 1175:
                return hashCode();
            case 2207:
                return setValue((V) args[0]);
            case 2353:
                return toString();
            default:
                return null;
        }
    }

}
