/*
 * Decides whether the running device and a given camera fall under a device-specific workaround. A
 * static list of model names is built once when the class loads. isBlockedModel compares the
 * upper-cased Build.MODEL against that list, and isBlocked and isAffected add a lens-facing check
 * on the passed reader. An instance only wraps a reader, so that lacksFeature can run the static
 * hasFeature check against it.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CameraQuirks implements CameraQuirk {
    public final CameraCharacteristicsReader characteristics;
    // Upper-case Build.MODEL values matched by isBlockedModel().
    public static final List<String> BLOCKED_MODELS;

    static {
        // Each of the seven list entries comes from its own decode step, keyed by a nextValue()
        // result XORed with a constant. The calls run in a fixed order, so moving statements may
        // change which key each decode receives.
        String pairDecoded = TextCipher.decode("", (short)(Seeds.nextValue() ^ 0xffffdace),
                (short)(Seeds.nextValue() ^ 0xffffe080));
        short key = (short)(SeedGenerator2.nextValue() ^ 0x1e5e);
        short key2 = (short)(SeedGenerator2.nextValue() ^ 0x4146);
        // The array is sized by char count, which is never less than the code-point count, so
        // strIdx cannot run past its end.
        int[] codePoints = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int strIdx = 0;
        while (it.hasNext()) {
            int ch = it.nextCodePoint();
            CharEntry ent = CharEntry.of(ch);
            // The entry's index for the code point is moved back by key plus the position, then
            // forward by key2, and read back as a character of the same entry.
            codePoints[strIdx] = ent.getChar(ent.getIndex(ch) - (key + strIdx) + key2);
            strIdx++;
        }
        // Only the first strIdx slots are used, because the input holds fewer code points than
        // chars when it contains surrogate pairs.
        String shifted = new String(codePoints, 0, strIdx);
        short key3 = (short)(RandomSource2.nextValue() ^ 0x1c53);
        int[] codePoints2 = new int["".length()];
        CodePointIterator it2 = new CodePointIterator("");
        int strIdx2 = 0;
        while (it2.hasNext()) {
            int ch = it2.nextCodePoint();
            CharEntry ent = CharEntry.of(ch);
            codePoints2[strIdx2] = ent.getChar(ent.getIndex(ch) - (key3 + strIdx2));
            strIdx2++;
        }
        String first = new String(codePoints2, 0, strIdx2);
        String second = KeyedTextCipher.decode("", (short)(PcgRandom.nextValue() ^ 0xffff9eb4));
        String third = CryptoUtils.decodeWithKey("", (short)(SlotStore.nextValue() ^ 0x7f7f));
        String fourth = ShiftTextCipher.decode("", (short)(RandomSource2.nextValue() ^ 0x14f7),
                (short)(RandomSource2.nextValue() ^ 0x361a));
        short key4 = (short)(Seeds.nextValue() ^ 0xffff8168);
        short key5 = (short)(Seeds.nextValue() ^ 0xffffe589);
        int[] codePoints3 = new int["".length()];
        CodePointIterator it3 = new CodePointIterator("");
        int strIdx3 = 0;
        while (it3.hasNext()) {
            int ch = it3.nextCodePoint();
            CharEntry ent = CharEntry.of(ch);
            int i = ent.getIndex(ch);
            // Since ^ binds looser than +, the repeating StringCrypt.keys entry (position modulo
            // its length) is XORed with the whole sum key4 + key4 + strIdx * key5, and the result
            // is then added to the index.
            codePoints3[strIdx3] = ent.getChar((StringCrypt.keys[strIdx3 % StringCrypt.keys.length] ^ key4 + key4 + strIdx3 * key5)
                    + i);
            strIdx3++;
        }
        // Arrays.asList gives a fixed-size view, so set works but add or remove throws
        // UnsupportedOperationException.
        BLOCKED_MODELS = Arrays.asList(new String[]{first, second, third, fourth, new String(codePoints3, 0, strIdx3), pairDecoded, shifted});
    }

    public CameraQuirks(CameraCharacteristicsReader characteristics) {
        this.characteristics = characteristics;
    }

    public boolean lacksFeature() {
        // The negation of the static hasFeature check, applied to the wrapped reader.
        return !CameraQuirks.hasFeature(this.characteristics);
    }

    public static boolean hasFeature(CameraCharacteristicsReader characteristics) {
        // True only when the lookup with argument 5 returns exactly 5; any other result counts as
        // absent.
        return CameraFeatures.getIntFlag(characteristics, 5) == 5;
    }

    public static boolean isBlocked(CameraCharacteristicsReader characteristics) {
        // The model check runs first and short-circuits, so on any unlisted device the
        // characteristics are never read.
        return CameraQuirks.isBlockedModel() && CameraQuirks.isFrontFacing(characteristics);
    }

    public static boolean isBlockedModel() {
        for (String model : BLOCKED_MODELS) {
            // Locale.US keeps upper-casing independent of the default locale, so a model "ab-12"
            // becomes "AB-12" and must equal a list entry exactly. The model is upper-cased again
            // on each pass through the loop.
            if (Build.MODEL.toUpperCase(Locale.US).equals(model)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFrontFacing(CameraCharacteristicsReader characteristics) {
        // In Camera2, LENS_FACING value 0 is LENS_FACING_FRONT. If the reader returns null,
        // unboxing throws NullPointerException.
        return characteristics.getCharacteristic(CameraCharacteristics.LENS_FACING).intValue() == 0;
    }

    public static boolean isAffected(CameraCharacteristicsReader characteristics) {
        // Same result as isBlocked: a listed model and a front-facing lens.
        return isBlocked(characteristics);
    }
}
