/*
 * Runs one static method that takes no arguments, located by reflection. Both the class name and
 * the method name are produced at run time from seeded integers. The class name comes from
 * ReflectionUtils2.decodeString with two short keys. The method name is built one code point at a
 * time from StringCrypt keys and a per-position offset. Any exception from the lookup or the
 * target is rethrown as is.
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker implements Runnable {
    @Override
    public final void run() {
        try {
            int seed1 = SeedGenerator.nextSeed();
            // (a | b) & (~a | ~b) equals a XOR b, and both constants are the same bit pattern, so
            // key1 is seed1 XOR that constant.
            int key1 = (seed1 | 0xe87aeafc) & (~seed1 | ~-394597636);
            int key2 = SeedGenerator.nextSeed() ^ 0xe87aeab6;
            int seed2 = RandomSource2.nextInt();
            int seed3 = RandomSource2.nextInt();
            Class<?> targetClass = Class.forName(ReflectionUtils2.decodeString("",
                    (short) (~key1 & seed2 | ~seed2 & key1), (short) (~key2 & seed3 | ~seed3 & key2)));
            Class[] clsArr = new Class[0];
            Object[] objArr = new Object[0];
            int seed4 = SeededRandom.nextInt();
            int mask = ~1428862670 & 0x61d2a3ea | ~1641194474 & 0x552ab6ce;
            short shift = (short) (SeedSource.nextValue() ^ (seed4 | mask) & (~seed4 | ~mask));
            int[] codePoints = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int index = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(nextCodePoint);
                int value = decoder.toValue(nextCodePoint);
                short key = StringCrypt.keys[index % StringCrypt.keys.length];
                // (x & x) + (x | x) equals 2x, so offset starts at twice shift before the loop
                // below adds index.
                int offset = (shift & shift) + (shift | shift);
                int carry = index;
                // adds index to offset without the + operator
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                int mixed = ~offset & key | ~key & offset;
                // (a & b) + (a | b) equals a + b, so each output is value plus mixed, turned back
                // into a character by the same decoder.
                codePoints[index] = decoder.toChar((mixed & value) + (mixed | value));
                index++;
            }
            Method declaredMethod = targetClass.getDeclaredMethod(new String(codePoints, 0, index), clsArr);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, objArr);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave run() undeclared. This method never
     * returns normally; the throw in run() only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
