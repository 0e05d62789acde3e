/*
 * Tests whether a static field of a class resolved by name holds an expected string. The expected
 * value, class name and field name are each built at run time from seeds mixed with constants,
 * then the field is read reflectively.
 */
package app.ui;

import java.lang.reflect.Field;

public class FieldChecker {

    public static long[] seeds;

    public static boolean checkStaticField() {
        // XOR-style mask identities, (a | b) & (~a | ~b) and ~a & b | ~b & a, both equal a ^ b and
        // recur throughout to form the keys.
        int expectedKeyMask = ~1153755027 & 0x44c4d539 | ~1153750329 & 0x44c4e793;
        int pcgSeed = PcgRandom.next();
        int expectedSaltMask = (0x50fdffa3 | 0x200b9983) & (~1358823331 | ~537631107);
        int slotSeed = SlotStore.next();
        String expectedValue = ReflectionUtils.decode(
                "",
                (short) (~expectedKeyMask & slotSeed | ~slotSeed & expectedKeyMask),
                (short) (SlotStore.next() ^ (~expectedSaltMask & pcgSeed | ~pcgSeed & expectedSaltMask))
        );
        int mixerSeed = SeedMixer.next();
        int classMaskBase = ~545231527 & 0x680753d6 | ~1745310678 & 0x207f92a7;
        int classMask = (mixerSeed | classMaskBase) & (~mixerSeed | ~classMaskBase);
        int classSeed = SlotStore.next();
        short classKey = (short) (~classMask & classSeed | ~classSeed & classMask);
        // Builds the class name by shifting each code point by a key table entry XORed with twice
        // the class key plus the index.
        int[] classChars = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short tableKey = KeyTable.KEYS[classLength % KeyTable.KEYS.length];
            classChars[classLength] = codec.encode((tableKey ^ (classKey + classKey + classLength)) + decoded);
            classLength++;
        }
        String className = new String(classChars, 0, classLength);
        int fieldMaskBase = (0x3c7bf37f | 0x4cbc6714) & (~1014756223 | ~1287415572);
        int fieldMask = ~-1892138008 & fieldMaskBase | ~fieldMaskBase & 0x8f3843e8;
        int fieldSeed = SeedGenerator.next();
        String fieldName = CryptoUtils.decodeString(
                "",
                (short) ((fieldSeed | fieldMask) & (~fieldSeed | ~fieldMask)),
                (short) (SeedGenerator.next() ^ (0x7cde3cda | 0x832188c0) & (~2094939354 | ~-2094954304))
        );

        Object value = null;
        try {
            Class<?> cls = Class.forName(className);
            // The constant condition always selects getDeclaredField, so the field may be
            // non-public but must be declared on that class itself.
            Field fieldObj = false ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            fieldObj.setAccessible(true);
            // Passing null reads the field statically; an instance field makes get throw, which
            // falls into the catch below.
            value = fieldObj.get(null);
        } catch (Throwable error) {
        }
        // Any failure leaves value null, so a missing class, missing field or access error yields
        // false.
        return expectedValue.equals(value);
    }
}
