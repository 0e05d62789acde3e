/*
 * Returns true only when the device's build brand and model both equal, ignoring case, strings
 * rebuilt at run time from seeded character shifts. isEmulator just delegates to matchesBuildInfo.
 */
package app.ui;

import android.os.Build;

public class EmulatorDetector7 implements Marker20 {
    public static boolean isEmulator() {
        return matchesBuildInfo();
    }

    /**
     * Checks whether both {@link Build#BRAND} and {@link Build#MODEL} match the expected values.
     *
     * @return true if both fields match, false otherwise
     */
    public static boolean matchesBuildInfo() {
        // The key and step mix SeedGenerator2 values with fixed constants, and each character is
        // shifted back by its index times the step, XORed with the key.
        short brandKey = (short) (SeedGenerator2.nextValue() ^ 0x6e91);
        short brandStep = (short) (SeedGenerator2.nextValue() ^ 0x5d48);
        int[] brandChars = new int["".length()];
        CodePointReader brandReader = new CodePointReader("");
        int brandLength = 0;
        while (brandReader.hasNext()) {
            int codePoint = brandReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            brandChars[brandLength] = shifter.fromIndex(shifter.toIndex(codePoint) - (brandLength * brandStep ^ brandKey));
            brandLength++;
        }
        // The model string is rebuilt only after the brand matches, so a brand mismatch returns
        // false without building the model.
        if (new String(brandChars, 0, brandLength).equalsIgnoreCase(Build.BRAND)) {
            short modelKey = (short) (SeedGenerator2.nextValue() ^ 0x4633);
            short modelOffset = (short) (SeedGenerator2.nextValue() ^ 0x3963);
            int[] modelChars = new int["".length()];
            CodePointReader modelReader = new CodePointReader("");
            int modelLength = 0;
            while (modelReader.hasNext()) {
                int codePoint = modelReader.nextCodePoint();
                CharShifter shifter = CharShifter.of(codePoint);
                // Unlike the brand shift, this one subtracts the key plus the index and then adds
                // the offset.
                modelChars[modelLength] = shifter.fromIndex(shifter.toIndex(codePoint) - (modelKey + modelLength) + modelOffset);
                modelLength++;
            }
            if (new String(modelChars, 0, modelLength).equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }
}
