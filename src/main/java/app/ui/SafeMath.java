/*
 * Provides int and long arithmetic that throws ArithmeticException instead of wrapping on
 * overflow, plus lower/upper clamping for int, long, float and double. Each exact method computes
 * the plain Java result first and tests it afterwards, so a non-overflowing call simply returns
 * that value. Seed sources such as PcgRandom, SeedGenerator and SeedSource are consulted only
 * inside the failure branches, so calls that succeed leave their state untouched. Failure branches
 * either hand a stored string and seed to a helper such as StringCrypt.decodeKeyed, or run an
 * inline loop over CharCursor and CharMapper that shifts each code by a seed- and position-based
 * key.
 */
package app.ui;

/**
 * Overflow-checked arithmetic and clamping; on overflow the exception message
 * is decoded from its stored form character by character.
 */
public class SafeMath
{
    
    /**
     * Only Integer.MAX_VALUE can overflow here, since n + 1 would wrap it to Integer.MIN_VALUE;
     * every other input returns n + 1.
     */
    public static int incrementExact(final int n) {
        if (n != Integer.MAX_VALUE) {
            return n + 1;
        }
        // The short cast keeps only the low 16 bits of the XORed seed, and that value is
        // sign-extended when it is used in the int arithmetic below.
        final short seed = (short)(PcgRandom.nextSeedValue() ^ 0xFFFFAB69);
        final int[] chars = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int c = cursor.next();
            final CharMapper mapper = CharMapper.forChar(c);
            // Each stored code is shifted down by three times the seed plus its position, so equal
            // stored characters at different positions map to different results.
            chars[index] = mapper.charOf(mapper.codeOf(c) - (seed + seed + seed + index));
            index++;
        }
        // Only the first index entries become the message, and this String constructor reads them
        // as code points.
        final String message = new String(chars, 0, index);
        throw new ArithmeticException(message);
    }
    
    /**
     * A long fits in an int only within -2147483648 to 2147483647; for example 2147483648L throws,
     * while 2147483647L is cast unchanged.
     */
    public static int toIntExact(final long n) {
        if (n > 2147483647L || n < -2147483648L) {
            throw new ArithmeticException(StringCrypt.decodeKeyed("", (short)(SeedGenerator.nextSeedValue() ^ 0xFFFF80D1)));
        }
        return (int)n;
    }
    
    public static int subtractExact(final int n, final int n2) {
        final int n3 = n - n2;
        // Subtraction overflows only when the operands have opposite signs and the result's sign
        // differs from n: Integer.MIN_VALUE - 1 wraps to 2147483647, making both n ^ n2 and n ^ n3
        // negative, so it throws, while 5 - 3 has same-sign operands and skips the check.
        if ((n ^ n2) < 0 && (n ^ n3) < 0) {
            final short seed1 = (short)(Seeds.nextSeedValue() ^ 0xFFFFBF6A);
            final short seed2 = (short)(Seeds.nextSeedValue() ^ 0xFFFFAC68);
            final int[] chars = new int["".length()];
            final CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                final int c = cursor.next();
                final CharMapper mapper = CharMapper.forChar(c);
                // seed1 is drawn before seed2 from Seeds, and each character's key is seed1 +
                // index - seed2 added to its stored code.
                chars[index] = mapper.charOf(seed1 + index + mapper.codeOf(c) - seed2);
                index++;
            }
            final String message = new String(chars, 0, index);
            throw new ArithmeticException(message);
        }
        return n3;
    }
    
    /**
     * Only Integer.MIN_VALUE underflows, because n - 1 would wrap it to Integer.MAX_VALUE.
     */
    public static int decrementExact(final int n) {
        if (n != Integer.MIN_VALUE) {
            return n - 1;
        }
        final short seed1 = (short)(SeedGenerator2.nextSeedValue() ^ 0x7A3D);
        final short seed2 = (short)(SeedGenerator2.nextSeedValue() ^ 0x10CB);
        final int[] chars = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int c = cursor.next();
            final CharMapper mapper = CharMapper.forChar(c);
            chars[index] = mapper.charOf(mapper.codeOf(c) - (seed1 + index) - seed2);
            index++;
        }
        final String message = new String(chars, 0, index);
        throw new ArithmeticException(message);
    }
    
    public static int multiplyExact(final int n, final int n2) {
        final int n3 = n * n2;
        // Zero operands cannot overflow and are skipped, which also keeps both divisions away from
        // zero. Otherwise dividing the wrapped product back must recover each operand: 65536 *
        // 65536 wraps to 0, and 0 / 65536 is not 65536. The second test catches -1 *
        // Integer.MIN_VALUE, whose product wraps to MIN_VALUE; MIN_VALUE / -1 also wraps to
        // MIN_VALUE and passes the first test, but MIN_VALUE / MIN_VALUE is 1, not -1.
        if (n != 0 && n2 != 0 && (n3 / n != n2 || n3 / n2 != n)) {
            final short seed1 = (short)(SeededRandom.nextSeedValue() ^ 0xFFFFA982);
            final short seed2 = (short)(SeededRandom.nextSeedValue() ^ 0xFFFFE2E4);
            final int[] chars = new int["".length()];
            final CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                final int c = cursor.next();
                final CharMapper mapper = CharMapper.forChar(c);
                chars[index] = mapper.charOf(mapper.codeOf(c) - (seed1 + index) + seed2);
                index++;
            }
            final String message = new String(chars, 0, index);
            throw new ArithmeticException(message);
        }
        return n3;
    }
    
    /**
     * Returns n bounded below by n2 and above by n3, testing the lower bound first; if n2 exceeds
     * n3, every input comes back as one of the bounds. A NaN n fails both comparisons and is
     * returned as NaN.
     */
    public static double clamp(final double n, final double n2, final double n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }
    
    /**
     * Integer.MIN_VALUE is the only input that throws, since -Integer.MIN_VALUE wraps back to
     * itself.
     */
    public static int negateExact(final int n) {
        if (n != Integer.MIN_VALUE) {
            return -n;
        }
        final short seed = (short)(SeedSource.nextSeedValue() ^ 0xFFFFDEE4);
        final int[] chars = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int c = cursor.next();
            final CharMapper mapper = CharMapper.forChar(c);
            // The per-character key here is the seed XORed with the position, added to the stored
            // code.
            chars[index] = mapper.charOf((seed ^ index) + mapper.codeOf(c));
            index++;
        }
        final String message = new String(chars, 0, index);
        throw new ArithmeticException(message);
    }
    
    public static int addExact(final int n, final int n2) {
        final int n3 = n + n2;
        // Addition overflows only when both operands share a sign and the result's sign flips:
        // Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE, with n ^ n2 non-negative and n ^ n3
        // negative. Mixed-sign operands can never overflow, so they pass the check.
        if ((n ^ n2) >= 0 && (n ^ n3) < 0) {
            throw new ArithmeticException(RuntimeChecks.decodeDefault("", (short)(PcgRandom.nextSeedValue() ^ 0xFFFFBC1E)));
        }
        return n3;
    }
    
    /**
     * Long counterpart of the int negation: only Long.MIN_VALUE throws, as negating it wraps back
     * to itself.
     */
    public static long negateExact(final long n) {
        if (n != Long.MIN_VALUE) {
            return -n;
        }
        final short seed = (short)(SeedGenerator.nextSeedValue() ^ 0xFFFF9D7D);
        final int[] chars = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int c = cursor.next();
            final CharMapper mapper = CharMapper.forChar(c);
            // Cycles through the shared StringCrypt.key table by position modulo its length;
            // because + binds tighter than ^, each key entry is XORed with seed + index before
            // being subtracted.
            chars[index] = mapper.charOf(mapper.codeOf(c)
                    - (StringCrypt.key[index % StringCrypt.key.length] ^ seed + index));
            index++;
        }
        final String message = new String(chars, 0, index);
        throw new ArithmeticException(message);
    }
    
    /**
     * Throws only for Long.MAX_VALUE, which n + 1L would wrap to Long.MIN_VALUE.
     */
    public static long incrementExact(final long n) {
        if (n != Long.MAX_VALUE) {
            return n + 1L;
        }
        final short seed1 = (short)(RandomSource2.nextSeedValue() ^ 0xF3C);
        final short seed2 = (short)(RandomSource2.nextSeedValue() ^ 0x58B0);
        final int[] chars = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int c = cursor.next();
            final CharMapper mapper = CharMapper.forChar(c);
            // Because * binds tighter than ^, index * seed2 is computed first and then XORed with
            // seed1.
            chars[index] = mapper.charOf(mapper.codeOf(c) - (index * seed2 ^ seed1));
            index++;
        }
        final String message = new String(chars, 0, index);
        throw new ArithmeticException(message);
    }
    
    /**
     * Same sign-flip test as the int addExact, applied to 64-bit values; the message comes from
     * DigestHelper.decodeHashed with two seeds drawn in order from SeedSource.
     */
    public static long addExact(final long n, final long n2) {
        final long n3 = n + n2;
        if ((n ^ n2) >= 0L && (n ^ n3) < 0L) {
            throw new ArithmeticException(DigestHelper.decodeHashed("", (short)(SeedSource.nextSeedValue() ^ 0xFFFFACB1), (short)(SeedSource.nextSeedValue() ^ 0xFFFF8695)));
        }
        return n3;
    }
    
    /**
     * Throws only for Long.MIN_VALUE, the one value that n - 1L would wrap to Long.MAX_VALUE.
     */
    public static long decrementExact(final long n) {
        if (n != Long.MIN_VALUE) {
            return n - 1L;
        }
        final short seed = (short)(SeedGenerator2.nextSeedValue() ^ 0x37E9);
        final int[] chars = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int c = cursor.next();
            final CharMapper mapper = CharMapper.forChar(c);
            chars[index] = mapper.charOf(seed + index + mapper.codeOf(c));
            index++;
        }
        final String message = new String(chars, 0, index);
        throw new ArithmeticException(message);
    }
    
    /**
     * Float clamp with the same lower-bound-first order and the same NaN passthrough for n as the
     * double version.
     */
    public static float clamp(final float n, final float n2, final float n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }
    
    /**
     * Uses the int version's test on 64-bit values: opposite-sign operands whose result's sign
     * differs from n, as in Long.MIN_VALUE - 1.
     */
    public static long subtractExact(final long n, final long n2) {
        final long n3 = n - n2;
        if ((n ^ n2) < 0L && (n ^ n3) < 0L) {
            final short seed1 = (short)(SeededRandom.nextSeedValue() ^ 0xFFFFE52E);
            final short seed2 = (short)(SeededRandom.nextSeedValue() ^ 0xFFFF8C47);
            final int[] chars = new int["".length()];
            final CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                final int c = cursor.next();
                final CharMapper mapper = CharMapper.forChar(c);
                final int code = mapper.codeOf(c);
                // The key entry is XORed with seed1 + seed1 + index * seed2, and the stored code
                // is added to that result.
                chars[index] = mapper.charOf((StringCrypt.key[index % StringCrypt.key.length] ^ seed1 + seed1 + index * seed2) + code);
                index++;
            }
            final String message = new String(chars, 0, index);
            throw new ArithmeticException(message);
        }
        return n3;
    }
    
    /**
     * Int clamp in the same order as the double one: clamp(5, 0, 3) returns 3 and clamp(-2, 0, 3)
     * returns 0.
     */
    public static int clamp(final int n, final int n2, final int n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }
    
    /**
     * Same zero guard and two-way division check as the int version; -1L * Long.MIN_VALUE passes
     * the first division and is caught by the second.
     */
    public static long multiplyExact(final long n, final long n2) {
        final long n3 = n * n2;
        if (n != 0L && n2 != 0L && (n3 / n != n2 || n3 / n2 != n)) {
            final short seed = (short)(SeedGenerator.nextSeedValue() ^ 0xFFFFD2A2);
            final int[] chars = new int["".length()];
            final CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                final int c = cursor.next();
                final CharMapper mapper = CharMapper.forChar(c);
                chars[index] = mapper.charOf(mapper.codeOf(c) - (seed + index));
                index++;
            }
            final String message = new String(chars, 0, index);
            throw new ArithmeticException(message);
        }
        return n3;
    }
    
    /**
     * Long clamp, testing n2 before n3 like the other overloads.
     */
    public static long clamp(final long n, final long n2, final long n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }
}
