package app.ui;

import android.os.Build;

public final class EmulatorDetector3 implements EmulatorCheck {

    // Each check compares Build.BRAND and Build.MODEL with one encoded pair.
    public static boolean matchesInlinePair() {
        short key = (short) (PcgRandom.nextShort() ^ (-1765));
        short step = (short) (PcgRandom.nextShort() ^ (-14072));
        int[] codePoints = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int count = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            codePoints[count] = decoder.encodeChar((key ^ (count * step)) + decoder.keyFor(nextCodePoint));
            count++;
        }
        if (new String(codePoints, 0, count).equalsIgnoreCase(Build.BRAND)) {
            short key2 = (short) (SlotStore.nextShort() ^ 13848);
            short offset2 = (short) (SlotStore.nextShort() ^ 23723);
            int[] codePoints2 = new int["".length()];
            StringCursor stringCursor2 = new StringCursor("");
            int count2 = 0;
            while (stringCursor2.hasNext()) {
                int nextCodePoint2 = stringCursor2.nextCodePoint();
                CharDecoder decoder2 = CharDecoder.of(nextCodePoint2);
                codePoints2[count2] = decoder2.encodeChar((decoder2.keyFor(nextCodePoint2) - (key2 + count2)) - offset2);
                count2++;
            }
            if (new String(codePoints2, 0, count2).equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesDualKeyBrand() {
        if (DualKeyDecoder.decode("", (short) (SlotStore.nextShort() ^ 26566),
                (short) (SlotStore.nextShort() ^ 24641)).equalsIgnoreCase(Build.BRAND)) {
            short key = (short) (SeedGenerator2.nextShort() ^ 16705);
            int[] codePoints = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int count = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(nextCodePoint);
                codePoints[count] = decoder.encodeChar(((key + key) + key) + count + decoder.keyFor(nextCodePoint));
                count++;
            }
            if (new String(codePoints, 0, count).equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator(CameraCharacteristicsReader characteristics) {

        return
                matchesSingleKeyBrand() ||
                        matchesDualKeyBrand() ||
                        matchesInlineBrand() ||
                        matchesMixedDecoders() ||
                        matchesInlinePair() ||
                        matchesPairedDecoders();
    }

    public static boolean matchesSingleKeyBrand() {
        if (SingleKeyDecoder.decode("", (short) (SeededRandom.nextShort() ^ (-7740)))
                .equalsIgnoreCase(Build.BRAND)) {
            short key = (short) (SeededRandom.nextShort() ^ (-26654));
            int[] codePoints = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int count = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(nextCodePoint);
                codePoints[count] = decoder.encodeChar((key + key) + count + decoder.keyFor(nextCodePoint));
                count++;
            }
            if (new String(codePoints, 0, count).equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesInlineBrand() {
        short key = (short) (SeededRandom.nextShort() ^ (-1676));
        int[] codePoints = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int count = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            codePoints[count] = decoder.encodeChar(key + count + decoder.keyFor(nextCodePoint));
            count++;
        }
        return new String(codePoints, 0, count).equalsIgnoreCase(Build.BRAND) && StringCrypt.decode("",
                (short) (SeedGenerator.nextShort() ^ (-32262))).equalsIgnoreCase(Build.MODEL);
    }

    public static boolean matchesPairedDecoders() {
        return PairedKeyDecoder.decode("", (short) (SeedGenerator.nextShort() ^ (-2315)),
                (short) (SeedGenerator.nextShort() ^ (-22794))).equalsIgnoreCase(Build.BRAND)
                && DigestHelper.decodeTwoKeys("", (short) (SeedGenerator2.nextShort() ^ 30373),
                (short) (SeedGenerator2.nextShort() ^ 2060)).equalsIgnoreCase(Build.MODEL);
    }

    public static boolean matchesMixedDecoders() {
        return ReflectionUtils2.decodeWithKeys("", (short) (Seeds.nextShort() ^ (-3545)),
                (short) (Seeds.nextShort() ^ (-14550))).equalsIgnoreCase(Build.BRAND)
                && OffsetDecoder.decode("", (short) (SeedSource.nextShort() ^ (-13790)))
                .equalsIgnoreCase(Build.MODEL);
    }
}
