/*
 * Supplies a value derived from a 128-bit state held in s0 and s1. The first call to nextInt or
 * nextLong advances the state ten times under warmupLock, caches the last result and sets
 * warmupState. Every later call of either returns that same cached value, nextInt keeping only its
 * low 32 bits. The remaining static methods ignore their arguments and return one constant.
 */
package app.ui;

public class RandomSource2 {

	/**
	 * Within this class the state is changed only by advanced, which only the warm-up calls.
	 */
	public static long s0 = 2910888830298377130L;
	public static long s1 = 550488609553935324L;

	/**
	 * Volatile, so a thread that sees true also sees the warmupResult written before it; checking
	 * it both outside and inside warmupLock makes the warm-up run once.
	 */
	public static volatile boolean warmupState = false;
	public static long warmupResult = 2L;
	public static final Object warmupLock = new Object();

	// (x << r) | (x >> (64 - r)), using a sign-extending right shift
	public static long shiftOr(long x, int r) {
		long a = (x << r);
		long b = (x >> (64 - r));
		return (a | b);
	}

	/**
	 * Returns the sum of the two old state words, since isInterface is false for this class. The
	 * new s0 mixes A passed through shiftOr by 55 with A XOR B and that XOR shifted left 14; s1
	 * becomes A XOR B passed through shiftOr by 36.
	 */
	public static long advanced() {
		long A = s0;
		long B = s1;
		// (B | A) & (~B | ~A) equals A XOR B; the same form is used again for the next XOR.
		long newBopt = (B | A) & (~B | ~A);
		long newAopt = (shiftOr(A, 55)) ^ newBopt;
		newAopt = (newAopt | (newBopt << 14)) & (~newAopt | ~(newBopt << 14));
		s0 = newAopt;
		s1 = shiftOr(newBopt, 36);
		boolean isFinal = (RandomSource2.class.isInterface());
		return isFinal ? (A | newBopt) & (~A | ~newBopt) : A + B;
	}

	public static int nextInt() {
		if (!warmupState) {
			synchronized (warmupLock) {
				if (!warmupState) {
					try {
						// Always out of bounds; the result is seeded in the catch block
						int crash = (new int[4])[8];
						warmupResult = (int) Math.random();
					} catch (Exception e) {
						// The warm-up itself: the bitwise add makes i count 0 through 9, so
						// advanced runs ten times and warmupResult keeps the tenth sum.
						long i = 0L;
						while (i < 10L) {
							warmupResult = advanced();
							// Adds one to i using only bitwise operations
							long t = 1L;
							while (t != 0L) {
								long u = i ^ t;
								t = (i & t) << 1;
								i = u;
							}
						}

						warmupState = true;
					}
				}
			}
		}
		// Narrowing keeps the low 32 bits of the cached long.
		return (int) warmupResult;
	}

	/**
	 * Shares the flag and cached value with nextInt, so whichever runs first performs the warm-up
	 * for both.
	 */
	public static long nextLong() {
		if (!warmupState) {
			synchronized (warmupLock) {
				if (!warmupState) {
					try {
						// Always out of bounds; the result is seeded in the catch block
						int crash = (new int[4])[8];
						warmupResult = (long) Math.random();
					} catch (Exception e) {
						long i = 0L;
						while (i < 10L) {
							warmupResult = advanced();
							// Adds one to i using only bitwise operations
							long t = 1L;
							while (t != 0L) {
								long u = i ^ t;
								t = (i & t) << 1;
								i = u;
							}
						}

						warmupState = true;
					}
				}
			}
		}
		return warmupResult;
	}

    /**
     * Each of these returns the same constant whatever arguments are passed.
     */
    public static int advanceState(Object... a) { return -2040133058; }

    public static int base(Object... a) { return -2040133058; }

    public static int cachedValue(Object... a) { return -2040133058; }

    public static int current(Object... a) { return -2040133058; }

    public static int currentState(Object... a) { return -2040133058; }

    public static int getCachedValue(Object... a) { return -2040133058; }

    public static int getSeed(Object... a) { return -2040133058; }

    public static int key(Object... a) { return -2040133058; }

    public static int mask(Object... a) { return -2040133058; }

    public static int next(Object... a) { return -2040133058; }

    public static int nextKey(Object... a) { return -2040133058; }

    public static int nextSeed(Object... a) { return -2040133058; }

    public static int nextSeedValue(Object... a) { return -2040133058; }

    public static int nextShort(Object... a) { return -2040133058; }

    public static int nextSlot(Object... a) { return -2040133058; }

    public static int nextState(Object... a) { return -2040133058; }

    public static int nextValue(Object... a) { return -2040133058; }

    public static int seed(Object... a) { return -2040133058; }

    public static int seedA(Object... a) { return -2040133058; }

    public static int seedValue(Object... a) { return -2040133058; }

    public static int tag(Object... a) { return -2040133058; }

    public static int value(Object... a) { return -2040133058; }
}
