/*
 * Holds two string markers built once in the static initializer, plus a check that compares the
 * device's Build.MANUFACTURER and Build.MODEL, ignoring case, against strings decoded at call
 * time. Each decoded string comes from a loop over code points. The loop maps each code point
 * through its CharDecoder entry and shifts the entry's key by values taken from runtime seeds. It
 * collects the results as code points in an int array and builds a String from them.
 */
package app.ui;

import android.os.Build;

public class DeviceChecks4 implements Marker20 {
    public static final String primaryMarker;
    public static final String secondaryMarker;

    /**
     * Returns true only when both the manufacturer and the model match. The model string is
     * decoded only if the manufacturer matches, because && short-circuits.
     */
    public static boolean matchesDevice() {
        short s = (short) (SeedGenerator2.value() ^ 0x332e);
        short s2 = (short) (SeedGenerator2.value() ^ 0x7635);
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharEntry entryFor = CharDecoder.entryFor(nextCodePoint);
            // Each output code point is its entry's key offset by s plus the position, minus s2,
            // so the same input character decodes differently at different positions.
            iArr[i] = entryFor.decode(s + i + entryFor.keyOf(nextCodePoint) - s2);
            i++;
        }
        return new String(iArr, 0, i).equalsIgnoreCase(Build.MANUFACTURER) && ZipEntryVerifier.decryptString("", (short) (SeededRandom.value() ^ 0xffffd2fc), (short) (SeededRandom.value() ^ 0xffffca14)).equalsIgnoreCase(Build.MODEL);
    }

    static {
        int mask = (0x2838a236 | 0xd7c71826) & (~674800182 | ~-674818010);
        int value = SeededRandom.value();
        primaryMarker = ProcessUtils.decryptString("", (short) ((value | mask) & (~value | ~mask)));
        int i = OffsetSource.value() ^ 0x5d559b57;
        int value2 = SeedSource.value();
        short s = (short) ((value2 | i) & (~value2 | ~i));
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i2 = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharEntry entryFor = CharDecoder.entryFor(nextCodePoint);
            int key = entryFor.keyOf(nextCodePoint);
            // The modulo cycles through the key table, so a string of any length keeps getting
            // keys.
            short tableKey = (short) KeyTable.keys[i2 % KeyTable.keys.length];
            // Adds s and i2 through carry propagation
            int sum = s;
            int carry = i2;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // The key is reduced by the table entry XORed with s plus the position.
            iArr[i2] = entryFor.decode(key - (tableKey ^ sum));
            i2++;
        }
        secondaryMarker = new String(iArr, 0, i2);
    }
}
