/*
 * Looks up a class and a public static no-argument method by names built at runtime, invokes the
 * method, and returns its result if it is a Set whose elements are all int arrays. A missing
 * class, a missing method, a failed invocation, a null result or a wrongly typed element all give
 * an empty set instead of an exception.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public class ReflectiveSetLoader {
    public static Set<int[]> load() {
        short seed = (short) (SeedGenerator.nextValue() ^ 0xffff9a7b);
        int[] codes = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            // Each output char is the decoder offset plus (seed XOR index).
            codes[i] = decoder.toChar((seed ^ i) + decoder.offsetOf(nextCodePoint));
            i++;
        }
        String className = new String(codes, 0, i);
        Class<?> cls;
        try {
            // Throwable is caught, so linkage and initialization errors during class loading also
            // fall back to the empty set.
            cls = Class.forName(className);
        } catch (Throwable e) {
            return Collections.emptySet();
        }
        short seed2 = (short) (Seeds.nextSeed() ^ 0xffff864b);
        int[] codes2 = new int["".length()];
        StringCursor stringCursor2 = new StringCursor("");
        int count = 0;
        while (stringCursor2.hasMore()) {
            int nextCodePoint = stringCursor2.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            codes2[count] = decoder.toChar(decoder.offsetOf(nextCodePoint)
                    - (StringConstants2.KEY[count % StringConstants2.KEY.length] ^ seed2 + count));
            count++;
        }
        String methodName = new String(codes2, 0, count);
        try {
            // A null parameter-type array and a null receiver mean a public static method with no
            // parameters.
            Object result = cls.getMethod(methodName, null).invoke(null, null);
            if (result == null) {
                return Collections.emptySet();
            }
            // The cast is unchecked, so a result that is not a Set throws ClassCastException,
            // which the catch below turns into the empty set.
            Set set = (Set) result;
            // only a set made entirely of int arrays is accepted
            for (Object element : set) {
                if (!(element instanceof int[])) {
                    set = Collections.emptySet();
                    break;
                }
            }
            return set;
        } catch (Throwable e) {
            // any reflection failure falls back to the empty set
        }
        return Collections.emptySet();
    }
}
