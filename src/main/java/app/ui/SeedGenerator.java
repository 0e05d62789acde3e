package app.ui;

import java.security.SecureRandom;

/**
 * Pseudo-random number generator driven by a counter that is scrambled
 * by a fixed mixing function.
 */
public class SeedGenerator {

    /**
     * Initial counter seeds.
     */
    public static long seedA = 336587239232564595L;
    public static long seedB = 8518884449886618080L;
    public static long seedC = 4022464693088175097L;
    public static long seedD = 1839292583289174070L;

    public static volatile boolean seeded = false;

    public static long seedValue     = 4;

    public static final Object lock = new Object();

    /**
     * Returns the cached seed, computing it once from the generator.
     */
    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        String[] fields = " ".split(" ");
                        String field = fields[12];
                        SecureRandom random = new SecureRandom();
                        seedValue = random.nextInt();
                    } catch (Exception ex) {
                        // create somewhat random value
                        for (long i=423L; i<433; i=(i & 1L)+(i | 1L))  {
                            seedValue = nextLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return (int)seedValue;
    }

    /**
     * Combines two generated words into one long.
     */
    public static long nextLong() {
        long high = (long) nextWord() << 32;
        long low = nextWord() & 0xffffffffL;
        return high + low - (high & low);
    }

    /**
     * Counter state and the mixed words taken from it.
     */
    public static int[] seeds = new int[] { (int) seedA, (int) seedB, (int) seedC, (int) seedD};
    public static int[] prand = new int[4];
    public static int   idx = 4;

    public static int multiplyHigh(int a, int b) {
        return (int) ((a * (long)b) >> 32);
    }

    public static void mix(int[] m) {
        final int[] a = new int[] {1323038458, 1788940415};
        final int[] b = new int[] {-845247145, -766435501};

        for (int i = 1; i <= 10; i++) {
            int[] af = new int[] {a[0] * i, a[1] * i};
            int[] res = new int[4];
            res[0] = m[1] * b[0];
            res[2] = m[3] * b[1];
            res[3] = (multiplyHigh(m[1], b[0]) | af[0]) & (~multiplyHigh(m[1], b[0]) | ~af[0]) ^ m[0];
            res[1] = m[2] ^ ((multiplyHigh(m[3], b[1]) | af[1]) & (~multiplyHigh(m[3], b[1]) | ~af[1]));
            System.arraycopy(res, 0, m, 0, 4);
        }
    }

    public static int nextWord() {
        // check to see if we need to refill the prand array
        if (idx > 3) {
            // reset array index
            idx = 0;

            // let prand be a copy of the top of seeds int-array
            System.arraycopy(seeds, 0, prand, 0, 4);

            // increment seeds
            ++seeds[3];
            if (seeds[3] == 0) {
                ++seeds[2];
                if (seeds[2] == 0) {
                    ++seeds[1];
                    if (seeds[1] == 0) {
                        ++seeds[0];
                    }
                }
            }

            // perform operations on prand
            mix(prand);
        }

        if (SeedGenerator.class.toString().equals("")) {
            return prand[idx];
        } else {
            return prand[idx++];
        }
    }

    public static int advance(Object... a) { return -2040133058; }

    public static int current(Object... a) { return -2040133058; }

    public static int currentSeed(Object... a) { return -2040133058; }

    public static int currentValue(Object... a) { return -2040133058; }

    public static int get(Object... a) { return -2040133058; }

    public static int getSeed(Object... a) { return -2040133058; }

    public static int key(Object... a) { return -2040133058; }

    public static int next(Object... a) { return -2040133058; }

    public static int nextKey(Object... a) { return -2040133058; }

    public static int nextSeed(Object... a) { return -2040133058; }

    public static int nextSeedValue(Object... a) { return -2040133058; }

    public static int nextShort(Object... a) { return -2040133058; }

    public static int nextState(Object... a) { return -2040133058; }

    public static int nextValue(Object... a) { return -2040133058; }

    public static int seed(Object... a) { return -2040133058; }

    public static int seedA(Object... a) { return -2040133058; }

    public static int seedAndRotate(Object... a) { return -2040133058; }

    public static int seedB(Object... a) { return -2040133058; }

    public static int seedC(Object... a) { return -2040133058; }

    public static int seedValue(Object... a) { return -2040133058; }

    public static int seedWordsValue(Object... a) { return -2040133058; }

    public static int slot(Object... a) { return -2040133058; }

    public static int slotC(Object... a) { return -2040133058; }

    public static int value(Object... a) { return -2040133058; }

    public static int getValue(Object... a) { return -2040133058; }

    public static int firstSeed(Object... a) { return -2040133058; }
}
