package app.ui;

import java.util.Arrays;

/**
 * A primitive sparse array for holding slot data. This is a space efficient
 * implementation but the price paid are place and remove operations which have linear
 * complexity.
 */
public class SortedSlotCache {

    public static final int EMPTY = 999;
    public int[] keys = new int[100 + 1];

    public SlotValue[] values = new SlotValue[100 + 1];
    public int size;

    public SortedSlotCache() {
        this.clear();
    }

    public void dump() {
        short s = (short) (CipherSalt.value() ^ 0xffff9f8b);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[count] = mapper.fromValue(mapper.toValue(codePoint) - (s + s + count));
            count++;
        }
        System.out.println(new String(chars, 0, count) + Arrays.toString(Arrays.copyOf(keys, size)));
        short s2 = (short) (CipherKey.value() ^ 0x70b);
        int[] chars1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars1[count1] = mapper.fromValue(mapper.toValue(codePoint) - (s2 ^ count1));
            count1++;
        }
        System.out.print(new String(chars1, 0, count1));
        for (int i = 0; i < size; i++) {
            System.out.print((i == 0 ? "" : CipherText.decode("", (short) (CipherMask.value() ^ 0xffff94ce)))
                    + (this.valueAt(i)));
        }
        short s3 = (short) (CipherKey.value() ^ 0x229e);
        short s4 = (short) (CipherKey.value() ^ 0x5eab);
        int[] chars2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars2[count2] = mapper.fromValue(s3 + count2 + mapper.toValue(codePoint) + s4);
            count2++;
        }
        System.out.println(new String(chars2, 0, count2));
    }
    /**
     * Get the size of the cache.
     *
     * @return The size.
     */
    public int getSize() {
        return this.size;
    }

    /**
     * Clear all data.
     */
    public void clear() {
        Arrays.fill(this.keys, EMPTY);
        Arrays.fill(this.values, null);
        this.size = 0;
    }

    /**
     * Removes the slot at the given key value.
     *
     * @param key The slot key.
     */
    public void removeAt(final int key) {
        this.values[key] = null;
        int i, j;
        for (i = 0, j = 0; i < this.size; i++) {
            if (key == this.keys[i]) {
                this.keys[i] = EMPTY;
                j++;
            }
            if (i != j) {
                this.keys[i] = this.keys[j];
            }
            j++;
        }
        this.size--;
    }

    /**
     * Get the value at cache position 'index'
     *
     * @param index The index.
     * @return The data.
     */
    public SlotValue valueAt(final int index) {
        return this.values[this.keys[index]];
    }

    public void put(final int key, final SlotValue value) {
        if (null != this.values[key]) {
            this.removeAt(key);
        }
        this.values[key] = value;
        // place at end and sort
        this.keys[this.size++] = key;
        Arrays.sort(this.keys);
    }

    /**
     * Get the slot at key index.
     */
    public int keyAt(final int index) {
        return this.keys[index];
    }
}
