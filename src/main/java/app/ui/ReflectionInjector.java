/*
 * When the class loads, builds a class name and a field name from seeded values, then uses
 * reflection to assign a new Object to that static field. The reflective steps sit inside a catch
 * of Throwable, so a missing class or field, or a failed assignment, does not make class loading
 * fail.
 */
package app.ui;

import java.lang.reflect.Field;

public abstract class ReflectionInjector {
    public static final Object placeholder = null;

    // Stores a new object in a static field looked up by reflection; any failure is ignored
    static {
        int seed0 = SeedSource.nextValue();
        String className = ComposeTextUtils.decodeText("", (short) ((seed0 | 0xffffbb80) & ((seed0 ^ (-1)) | (~0xffffbb80))));
        int seed1 = SeedGenerator.nextValue();
        // (a | k) & (~a | ~k) is a XOR k, so fieldKey and shift are successive XORs of seed values
        // with the constant.
        int fieldKey = (seed1 | 0x17853ed7) & ((seed1 ^ (-1)) | (~0x17853ed7));
        int seed2 = SeedGenerator.nextValue();
        short shift = (short) ((seed2 | fieldKey) & ((seed2 ^ (-1)) | (~fieldKey)));
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int c = iterator.next();
            CharCodec codec = CharCodec.of(c);
            // Each code point is lowered by its index XOR shift.
            codes[index] = codec.fromValue(codec.toValue(c) - (index ^ shift));
            index++;
        }
        String fieldName = new String(codes, 0, index);
        try {
            Class<?> targetClass = Class.forName(className);
            Field field = (0 != 0) ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            // A null target requires a static field. An instance field makes set throw, and the
            // catch below absorbs that.
            field.set(null, new Object());
        } catch (Throwable ignored) {
        }
    }
}
