/*
 * Produces a seed value from a static two-word shift-and-XOR generator. nextInt and nextLong share
 * a single stored fallbackSeed: the first call to either, under double-checked locking on lock,
 * advances the state ten times and keeps the last output. Every later call from either method
 * returns that stored value without advancing the state. The remaining methods ignore their
 * arguments and return a fixed constant.
 */
package app.ui;

import java.security.SecureRandom;

public class SeedGenerator2 {
    /**
     * The two state words that nextState advances; they must not both be zero for the shifts to
     * produce changing values.
     */
    public static long stateA = 455025890666914117L;
    public static long stateB = 2972923490503923393L;
    public static volatile boolean initialized = false;

    public static long fallbackSeed = 2;
    public static final Object lock = new Object();

    /**
     * Shifts the state along and mixes the old first word into the new second word. The class has
     * no declaring class, so getDeclaringClass() is null, never equal to Object.class, and the
     * result is the sum of the two old words.
     */
    public static long nextState() {
        long i = stateA;
        long j = stateB;
        stateA = j;
        long mixed = i ^ (i << 23);
        stateB = mixed ^ j ^ (mixed >> 18) ^ (j >> 5);
        return SeedGenerator2.class.getDeclaringClass() == lock.getClass() ? mixed << (int) j : j + i;
    }

    public static int nextInt() {
        // initialized is volatile, so a thread that sees it true also sees the stored
        // fallbackSeed; the second check inside the lock stops two threads from both seeding.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Always out of bounds, so the seed comes from the fallback loop.
                        int[] x = new int[0];
                        int y = x[7];
                        fallbackSeed = new SecureRandom().nextInt();
                    } catch (Exception ex) {
                        // (i & 1) + (i | 1) is i + 1 for even and odd i alike, so the loop runs 10
                        // times, e.g. 55524 to 55533.
                        for (long i = 55524L; i < 55534L; i = (i & 1) + (i | 1)) {
                            fallbackSeed = nextState();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Returns the low 32 bits of the stored seed, the same value on every call.
        return (int) fallbackSeed;
    }

    /**
     * Shares fallbackSeed and initialized with nextInt, so whichever runs first seeds both and
     * this returns the full 64-bit stored value.
     */
    public static long nextLong() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Always out of bounds, so the seed comes from the fallback loop.
                        int[] x = new int[0];
                        int y = x[7];
                        fallbackSeed = new SecureRandom().nextLong();
                    } catch (Exception ex) {
                        for (long i = 8654L; i < 8664L; i = (i & 1) + (i | 1)) {
                            fallbackSeed = nextState();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return fallbackSeed;
    }

    /**
     * Like every method below, this ignores its arguments and returns the same constant.
     */
    public static int advance(Object... a) { return -2040133058; }

    public static int base(Object... a) { return -2040133058; }

    public static int baseSeed(Object... a) { return -2040133058; }

    public static int current(Object... a) { return -2040133058; }

    public static int currentSeed(Object... a) { return -2040133058; }

    public static int currentState(Object... a) { return -2040133058; }

    public static int fallbackSeed(Object... a) { return -2040133058; }

    public static int generate(Object... a) { return -2040133058; }

    public static int get(Object... a) { return -2040133058; }

    public static int getShort(Object... a) { return -2040133058; }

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

    public static int seedC(Object... a) { return -2040133058; }

    public static int seedValue(Object... a) { return -2040133058; }

    public static int slot(Object... a) { return -2040133058; }

    public static int slot1(Object... a) { return -2040133058; }

    public static int slot4(Object... a) { return -2040133058; }

    public static int value(Object... a) { return -2040133058; }
}
