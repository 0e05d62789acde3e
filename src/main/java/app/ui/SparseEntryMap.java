/*
 * Keeps values in an array indexed directly by key, plus a separate array of the keys in use, held
 * in ascending order in the first size slots. put stores the value and re-sorts the key array,
 * remove clears the value and shifts later keys left, and keyAt and valueAt read by sorted
 * position. print writes the keys and values to standard output.
 */
package app.ui;

import java.io.PrintStream;
import java.util.Arrays;

public class SparseEntryMap {
    /**
     * Fills unused key slots; at 999 it sorts after every usable key, and usable keys lie in
     * 0..100 because they index the 101-slot values array.
     */
    public static final int EMPTY_KEY = 999;
    public int size = 0;
    public SparseValue[] values;
    public int[] keys;

    public SparseEntryMap() {
        this.keys = new int[101];
        this.values = new SparseValue[101];
        this.clear();
    }

    public void clear() {
        Arrays.fill(this.keys, EMPTY_KEY);
        Arrays.fill(this.values, null);
        this.size = 0;
    }

    public void print() {
        System.out.println(new StringBuilder(CacheUtils.decodeString("", (short) (SeedGenerator.nextInt() ^ 0xffffb060)))
                .append(Arrays.toString(Arrays.copyOf(this.keys, this.size))).toString());
        System.out.print(CryptoUtils.decodeString("", (short) (PcgRandom.nextInt() ^ 0xffffaef4), (short) (PcgRandom.nextInt() ^ 0xffffa3e3)));
        for (int i = 0; i < this.size; i++) {
            System.out.print(new StringBuilder()
                    .append(i == 0 ? "" : RuntimeChecks.decode("", (short) (SlotStore.nextInt() ^ 0x4fe4)))
                    .append(this.valueAt(i)).toString());
        }
        PrintStream out = System.out;
        // Decodes the closing text one code point at a time.
        short key = (short) (SeedSource.nextInt() ^ 0xffffd630);
        short step = (short) (SeedSource.nextInt() ^ 0xffff9df3);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            decoded[count] = codec.fromIndex((count * step ^ key) + codec.toIndex(codePoint));
            count++;
        }
        out.println(new String(decoded, 0, count));
    }

    public int getSize() {
        return this.size;
    }

    public SparseValue valueAt(int index) {
        return this.values[this.keys[index]];
    }

    public int keyAt(int index) {
        return this.keys[index];
    }

    public void put(int key, SparseValue value) {
        if (this.values[key] != null) {
            this.remove(key);
        }

        this.values[key] = value;
        int[] keys = this.keys;
        keys[this.size++] = key;
        // Sorting the whole array keeps the sentinels at the end; putting 7 and then 3 leaves the
        // keys starting [3, 7, 999, ...].
        Arrays.sort(keys);
    }

    public void remove(int key) {
        this.values[key] = null;
        int readIndex = 0;
        int writeIndex = 0;

        while (true) {
            int count = this.size;
            if (readIndex >= count) {
                this.size = count - 1;
                return;
            }

            int[] keys = this.keys;
            // Once the key is found, writeIndex runs one ahead, so each later slot copies its
            // right neighbour; removing 7 from [3, 7, 9] gives [3, 9, 999] with size 2.
            if (key == keys[readIndex]) {
                keys[readIndex] = EMPTY_KEY;
                ++writeIndex;
            }

            if (readIndex != writeIndex) {
                keys[readIndex] = keys[writeIndex];
            }

            ++writeIndex;
            ++readIndex;
        }
    }
}
