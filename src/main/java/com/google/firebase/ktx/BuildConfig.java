package com.google.firebase.ktx;

import app.ui.CodePointIterator;
import wz.ScrambleTable;
import app.ui.TextDecoder;
import app.ui.SaltSource;
import wz.CodeUnitTable;
import wz.PhaseSource;
import wz.HashSource;
import app.ui.OffsetSource;
import app.ui.MaskSource;
import app.ui.SeedProvider;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String VERSION_NAME;
    public static final String BUILD_TYPE;

    static {
        int hashMask = HashSource.next() ^ 0x657766da;
        int seedValue = SeedProvider.next();
        int seedMask = 0x445ac769 ^ 0x4e5fb6d6;
        int hashValue = HashSource.next();
        VERSION_NAME = TextDecoder.unscramble("", (short) (~hashMask & hashValue | ~hashValue & hashMask),
                (short) (HashSource.next() ^ (~seedMask & seedValue | ~seedValue & seedMask)));

        int saltValue = SaltSource.next();
        int saltMask = (0x6f67eadc | 0xe9a8f74b) & (~1869081308 | ~-374802613);
        int saltKey = ~saltMask & saltValue | ~saltValue & saltMask;
        int providerValue = SeedProvider.next();
        int offsetValue = OffsetSource.next();
        short seed = (short) ((offsetValue | saltKey) & (~offsetValue | ~saltKey));
        short shift = (short) (OffsetSource.next() ^ (~168110097 & providerValue | ~providerValue & 0xa052811));
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            int value = table.toValue(codePoint) - (seed + length);
            // Adds shift to value through carry propagation.
            int carry = shift;
            while (carry != 0) {
                int sum = value ^ carry;
                carry = (value & carry) << 1;
                value = sum;
            }
            codes[length] = table.fromValue(value);
            // Adds one to length through carry propagation.
            int step = 1;
            while (step != 0) {
                int sum = length ^ step;
                step = (length & step) << 1;
                length = sum;
            }
        }
        LIBRARY_PACKAGE_NAME = new String(codes, 0, length);

        int phaseValue = PhaseSource.next();
        int phaseKey = (phaseValue | 0x35dd8b2d) & (~phaseValue | ~903711533);
        int maskValue = MaskSource.next();
        BUILD_TYPE = ScrambleTable.decode("", (short) (~phaseKey & maskValue | ~maskValue & phaseKey));
    }
}
