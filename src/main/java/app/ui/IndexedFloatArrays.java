/*
 * Stores up to 101 float arrays in numbered slots 0 to 100 and keeps a sorted list of the occupied
 * slot numbers, so get and indexAt walk entries in ascending slot order. put and remove keep
 * indices sorted and size equal to the occupied count, and clear resets both arrays.
 */
package app.ui;

import java.io.PrintStream;
import java.util.Arrays;

public class IndexedFloatArrays {
    public int[] indices = new int[101];
    public int size;
    public float[][] values = new float[101][];
    /**
     * Marks unused positions in indices; being larger than any slot, it sorts after every live
     * entry.
     */
    public static final int EMPTY_INDEX = 999;

    public IndexedFloatArrays() {
        clear();
    }

    public int size() {
        return this.size;
    }

    /**
     * i is a position in sorted order, not a slot: with slots 3 and 8 stored, get(1) returns the
     * array in slot 8.
     */
    public float[] get(int i) {
        return this.values[this.indices[i]];
    }

    /**
     * Clears slot i, then compacts indices in place, with i4 running one ahead of i3 after the
     * match so later entries shift left. Example: [2,5,7,999], size 3, remove(5) gives
     * [2,7,999,...] and size 2. Slot i must be stored, since size drops by one either way.
     */
    public void remove(int i) {
        this.values[i] = null;
        int i3 = 0;
        int i4 = 0;
        while (i3 < this.size) {
            if (i == this.indices[i3]) {
                this.indices[i3] = EMPTY_INDEX;
                i4++;
            }
            if (i3 != i4) {
                this.indices[i3] = this.indices[i4];
            }
            i3++;
            i4++;
        }
        this.size--;
    }

    public void put(int i, float[] fArr) {
        // Replacing a stored slot first removes its old entry so the slot number is not listed
        // twice.
        if (this.values[i] != null) {
            remove(i);
        }
        this.values[i] = fArr;
        int[] iArr = this.indices;
        int i2 = this.size;
        this.size = i2 + 1;
        iArr[i2] = i;
        // Sorts all 101 entries; the 999 markers end up after the size live slot numbers.
        Arrays.sort(this.indices);
    }

    /**
     * Prints the live slot numbers, then each stored array in slot order, with a separator before
     * all but the first.
     */
    public void dump() {
        System.out.println(TwoKeyDecoder.decode("", (short) (SeedProvider.seed() ^ 0xffffe07c),
                (short) (SeedProvider.seed() ^ 0xffff96dc)) + Arrays.toString(Arrays.copyOf(this.indices, this.size)));
        System.out.print(OneKeyDecoder.decode("", (short) (AppInitializer.nextRandom() ^ 0x6beb)));
        for (int i = 0; i < this.size; i++) {
            PrintStream printStream = System.out;
            StringBuilder builder = new StringBuilder();
            String separator;
            if (i == 0) {
                separator = "";
            } else {
                short key = (short) (SeedProvider.seed() ^ 0xfffff14b);
                int[] codePoints = new int["".length()];
                CryptoUtil1 cryptoUtil1 = new CryptoUtil1("");
                int count = 0;
                while (cryptoUtil1.hasNext()) {
                    int next = cryptoUtil1.nextCodePoint();
                    TwoWayStream codec = TwoWayStream.blockHash(next);
                    codePoints[count] = codec.encode(codec.decode(next) - (key + key + key + count));
                    count++;
                }
                separator = new String(codePoints, 0, count);
            }
            printStream.print(builder.append(separator).append(Arrays.toString(get(i))).toString());
        }
        System.out.println(PairKeyDecoder.decode("", (short) (AppInitializer.nextRandom() ^ 0x5d76),
                (short) (AppInitializer.nextRandom() ^ 0x41c7)));
    }

    public int indexAt(int i) {
        return this.indices[i];
    }

    public void clear() {
        // Filling with the marker rather than zeros keeps unused positions from sorting ahead of,
        // or being mistaken for, slot 0.
        Arrays.fill(this.indices, EMPTY_INDEX);
        Arrays.fill(this.values, null);
        this.size = 0;
    }
}
