/*
 * Keeps a two-way mapping between global indexes and pool indexes for one AdapterWrapper, using
 * two SparseIntArrays that mirror each other. unmapIndex registers the source in the shared
 * ObjectRegistry the first time it sees a global index, then records the pair in both maps. getId
 * reverses that lookup and throws if the index was never handed out. release removes the source
 * from the pool.
 */
package app.ui;

import android.util.SparseIntArray;

public class IdMapper implements RangeCodec {
    public final ObjectRegistry pool;
    public final AdapterWrapper source;
    public SparseIntArray idToIndex;
    public SparseIntArray indexToId;

    public IdMapper(ObjectRegistry pool, AdapterWrapper source) {
        this.pool = pool;
        idToIndex = new SparseIntArray(1);
        indexToId = new SparseIntArray(1);
        this.source = source;
    }

    @Override
    public int getId(int index) {
        int indexOfKey = indexToId.indexOfKey(index);
        if (indexOfKey >= 0) {
            return indexToId.valueAt(indexOfKey);
        }
        // An index that unmapIndex never returned is an error, so the exception message combines
        // the index, decoded text and the wrapped adapter.
        String prefix = RuntimeChecks.decodeString("", (short) (PcgRandom.seed() ^ 0xffffb644),
                (short) (PcgRandom.seed() ^ 0xffff99c6));
        short key = (short) (RandomSource2.seed() ^ 0x3520);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            chars[count] = codec.fromIndex(key + count + codec.toIndex(codePoint));
            count++;
        }
        throw new IllegalStateException(MessageBuilder.concatIntBetween(index, prefix,
                new String(chars, 0, count)
        ).append(source.adapter).toString());
    }

    @Override
    public int unmapIndex(int globalIndex) {
        int indexOfKey = idToIndex.indexOfKey(globalIndex);
        if (indexOfKey > -1) {
            return idToIndex.valueAt(indexOfKey);
        }
        // Every new global index calls pool.add(source) again, while a repeated globalIndex
        // returns its cached index without touching the pool.
        int index = pool.add(source);
        // Both maps are written together so that getId can reverse any index this method returns.
        idToIndex.put(globalIndex, index);
        indexToId.put(index, globalIndex);
        return index;
    }

    @Override
    public void release() {
        pool.remove(source);
    }
}
