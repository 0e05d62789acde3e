/*
 * Reports whether the running device's brand and model both match strings built at call time by
 * decoding code points with seeds. The brand string is built and compared first. The model string
 * is built only when the brand matches. Both comparisons ignore case.
 */
package app.ui;

import android.os.Build;

public class DeviceMatcher implements Marker20 {
    public static boolean isMatch() {
        return checkDevice();
    }

    // Compares the device brand and model against decoded values
    public static boolean checkDevice() {
        // The two seeds form a per-index offset, index times s2 plus s. That offset is XORed with
        // a repeating StringCrypt.key entry and subtracted from each raw value.
        short s = (short) (RandomSource2.nextShort() ^ 31616);
        short s2 = (short) (RandomSource2.nextShort() ^ 28287);
        // The buffer has one slot per char of the source. A code-point walk never yields more
        // items than chars, so the writes stay in bounds.
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int iRawValue = 0;
        while (stringCursor.hasNext()) {
            int iNextCodePoint = stringCursor.nextCodePoint();
            CharCodec charEntryLookup = CharCodec.lookup(iNextCodePoint);
            iArr[iRawValue] = charEntryLookup.decodeChar(charEntryLookup.rawValue(iNextCodePoint) - (StringCrypt.key[iRawValue % StringCrypt.key.length] ^ ((iRawValue * s2) + s)));
            iRawValue++;
        }
        if (new String(iArr, 0, iRawValue).equalsIgnoreCase(Build.BRAND)) {
            // The model pass uses a single seed. It adds that seed three times, plus the index, to
            // each raw value, and uses no key table.
            short sNextSeed = (short) (SeedGenerator2.nextSeed() ^ 28041);
            int[] iArr2 = new int["".length()];
            StringCursor stringCursor2 = new StringCursor("");
            int iRawValue2 = 0;
            while (stringCursor2.hasNext()) {
                int iNextCodePoint2 = stringCursor2.nextCodePoint();
                CharCodec charEntryLookup2 = CharCodec.lookup(iNextCodePoint2);
                iArr2[iRawValue2] = charEntryLookup2.decodeChar(sNextSeed + sNextSeed + sNextSeed + iRawValue2 + charEntryLookup2.rawValue(iNextCodePoint2));
                iRawValue2++;
            }
            if (new String(iArr2, 0, iRawValue2).equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        // Reached on a brand mismatch as well as a model mismatch.
        return false;
    }
}
