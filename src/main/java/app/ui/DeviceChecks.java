/*
 * Reports whether the running device's Build.BRAND and Build.MODEL match one of two brand and
 * model pairs, compared ignoring case. Each expected string is decoded at call time with a key
 * taken from a shared generator, such as RandomSource2, SeededRandom or SlotStore. Each call
 * therefore advances that generator's state.
 */
package app.ui;

import android.os.Build;

public class DeviceChecks implements Marker20 {
    public static boolean isKnownDevice() {
        // Short-circuit order: the secondary pair is checked first, and when it matches, the
        // primary check and its generator calls do not run.
        return matchesSecondaryDevice() || matchesPrimaryDevice();
    }

    public static boolean matchesSecondaryDevice() {
        // The key mixes the current generator state with a constant, so the decoded brand depends
        // on how many earlier calls advanced RandomSource2.
        short key = (short) (RandomSource2.advanceState() ^ 0x00003653);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        // Each output code point is the entry's decoding of twice the key plus the position plus
        // the entry's offset for that input.
        while (cursor.hasMore()) {
        int codePoint = cursor.nextCodePoint();
        CharEntry entry = CharEntry.lookup(codePoint);
        int value = key;
        value += key;
        value += index;
        int offset = entry.offsetOf(codePoint);
        value += offset;
        codePoints[index] = entry.decodeChar(value);
        index = index + 1;
        }
        // Brand and model must both match; the model is decoded only if the brand already matched.
        return new String(codePoints, 0, index).equalsIgnoreCase(Build.BRAND) && ReflectionUtils2.decodeString("", (short) ((SeededRandom.nextRawLong()) ^ 0xFFFFA8BE), (short) ((SeededRandom.nextRawLong()) ^ 0xFFFFBEAE)).equalsIgnoreCase(Build.MODEL);
    }

    public static boolean matchesPrimaryDevice() {
        return StringCrypt.decodeText("", (short) ((RandomSource2.advanceState()) ^ 0x00004A59)).equalsIgnoreCase(Build.BRAND) && CryptoUtil.decryptWith("", (short) ((SlotStore.nextValue()) ^ 0x00006D4D)).equalsIgnoreCase(Build.MODEL);
    }
}
