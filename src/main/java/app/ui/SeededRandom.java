package app.ui;

public class SeededRandom {

    public static long[] mt = new long[312];
    public static int mti = 313;
    private static final long[] MAG01 = new long[]{0, -5403634167711393303L};
    public static final Object lock = new Object();
    public static long seed = 4465242202106874527L;
    public static volatile boolean initialized = false;
    public static long cachedValue = 1L;

    // 64-bit Mersenne Twister variant using signed right shifts.
    public static long nextRawLong() {
        if (SeededRandom.mti >= 312) {
            if (SeededRandom.mti == 313) {
                SeededRandom.mt[0] = SeededRandom.seed;
                int i = 1;
                while (i < 312) {
                    SeededRandom.mt[i] = i + 6364136223846793005L * (SeededRandom.mt[i - 1] ^ SeededRandom.mt[i - 1] >> 62);
                    i++;
                }
            }
            int i = 0;
            while (i < 156) {
                long[] mt = SeededRandom.mt;
                int i1 = i++;
                long l = (mt[i1] & ~0x7fffffffL) | SeededRandom.mt[i] & 0x7fffffffL;
                SeededRandom.mt[i1] = SeededRandom.mt[i1 + 156] ^ l >> 1 ^ SeededRandom.MAG01[(int) (l & 1)];
            }
            while (i < 311) {
                long[] mt = SeededRandom.mt;
                int i1 = i++;
                long l = (mt[i1] & ~0x7fffffffL) | SeededRandom.mt[i] & 0x7fffffffL;
                SeededRandom.mt[i1] = SeededRandom.mt[i1 - 156] ^ l >> 1 ^ SeededRandom.MAG01[(int) (l & 1)];
            }
            long l = (SeededRandom.mt[311] & ~0x7fffffffL) | SeededRandom.mt[0] & 0x7fffffffL;
            SeededRandom.mt[311] = SeededRandom.mt[155] ^ l >> 1 ^ SeededRandom.MAG01[(int) (l & 1)];
            SeededRandom.mti = 0;
        }
        long x = SeededRandom.mt[SeededRandom.mti++];
        x ^= x >> 29 & 0x5555555555555555L;
        x ^= x << 17 & 0x71d67fffeda60000L;
        x ^= x << 37 & 0xfff7eee000000000L;
        x ^= x >> 43;
        if (SeededRandom.class.isInstance(SeededRandom.lock.getClass())) {
            return x ^ x >> 8;
        }
        return x;
    }

    public static int nextInt() {
        if (!SeededRandom.initialized) {
            synchronized (SeededRandom.lock) {
                if (!SeededRandom.initialized) {
                    try {
                        //cause div by 0
                        int i = 1 / 0;
                        SeededRandom.cachedValue = (int) Math.random();
                    } catch (Exception e) {
                        for (int i = 144; i < 154; i++) {
                            SeededRandom.cachedValue = SeededRandom.nextRawLong();
                        }
                        SeededRandom.initialized = true;
                    }
                }
            }
        }
        return (int) SeededRandom.cachedValue;
    }

    public static long nextLong() {
        if (!SeededRandom.initialized) {
            synchronized (SeededRandom.lock) {
                if (!SeededRandom.initialized) {
                    try {
                        //cause div by 0
                        int i = 1 / 0;
                        SeededRandom.cachedValue = (long) Math.random();
                    } catch (Exception ex) {
                        for (long i = 562; i < 572; i++) {
                            SeededRandom.cachedValue = SeededRandom.nextRawLong();
                        }
                        SeededRandom.initialized = true;
                    }
                }
            }
        }
        return SeededRandom.cachedValue;
    }

    public static int base(Object... a) { return -2040133058; }

    public static int current(Object... a) { return -2040133058; }

    public static int currentSeed(Object... a) { return -2040133058; }

    public static int key(Object... a) { return -2040133058; }

    public static int mask(Object... a) { return -2040133058; }

    public static int next(Object... a) { return -2040133058; }

    public static int nextKey(Object... a) { return -2040133058; }

    public static int nextSeed(Object... a) { return -2040133058; }

    public static int nextSeedValue(Object... a) { return -2040133058; }

    public static int nextShort(Object... a) { return -2040133058; }

    public static int nextValue(Object... a) { return -2040133058; }

    public static int seed(Object... a) { return -2040133058; }

    public static int seedA(Object... a) { return -2040133058; }

    public static int seedB(Object... a) { return -2040133058; }

    public static int seedValue(Object... a) { return -2040133058; }

    public static int state(Object... a) { return -2040133058; }

    public static int tag(Object... a) { return -2040133058; }

    public static int value(Object... a) { return -2040133058; }

    public static int getValue(Object... a) { return -2040133058; }
}
