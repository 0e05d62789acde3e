/*
 * Presents a ListBacking as a random-access List of ByteString. Reads go through size and getAt,
 * and writes go through static ListBacking helpers. Every mutator, including set, increments
 * modCount so that open AbstractList iterators fail fast afterwards.
 */
package app.ui;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ChainedList extends AbstractList<ByteString> implements RandomAccess {
    public final ListBacking backing;

    public ChainedList(ListBacking backing) {
        this.backing = backing;
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override // java.util.AbstractList, java.util.List
    public ByteString get(int i) {
        return backing.getAt(i);
    }

    @Override // java.util.AbstractList, java.util.List
    public ByteString remove(int i) {
        // The backing returns a String on removal, so it is converted to a ByteString before being
        // returned.
        String broken = backing.remove(i);
        modCount++;
        return ListBacking.toByteString(broken);
    }

    @Override
    public ByteString set(int i, ByteString byteString) {
        Object broken = ListBacking.replaceAt(backing, i, byteString);
        modCount++;
        return ListBacking.toByteString(broken);
    }

    @Override
    public void add(int i, ByteString byteString) {
        ListBacking.insertAt(backing, i, byteString);
        modCount++;
    }
}
