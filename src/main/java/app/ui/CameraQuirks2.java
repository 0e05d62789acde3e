/*
 * Decides whether a camera needs this quirk by pairing a device-model list with a lens check. The
 * static initializer builds sixteen model strings once, at class load, into MODELS. isAffected
 * then tests the upper-cased Build.MODEL against that list and reads LENS_FACING from the given
 * reader. Each string comes from a helper call given keys from a seed source, or from an inline
 * loop that maps every code point through CharShifter, shifts it by a key and its index, and maps
 * it back.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Quirk for a fixed list of device models when the camera lens facing value is 1.
 */
public class CameraQuirks2 implements MenuExtension {

    /**
     * Upper-case {@link Build#MODEL} values affected by this quirk.
     */
    public static final List<String> MODELS;

    static {
        // The key is the next seed value XORed with a constant, cut to 16 bits as a short.
        short key14 = (short) (Seeds.nextValue() ^ 0xfffff33c);
        // The buffer is sized by the source's UTF-16 length, which is at least its code-point
        // count, so every decoded code point fits.
        int[] chars14 = new int["".length()];
        CodePointReader reader14 = new CodePointReader("");
        int length14 = 0;
        while (reader14.hasNext()) {
            int codePoint = reader14.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Each value is lowered by the key XORed with its index; with key 6 at index 3 the
            // shift is 6 ^ 3 = 5.
            chars14[length14] = shifter.toChar(shifter.toValue(codePoint) - (key14 ^ length14));
            length14++;
        }
        // Only the first length14 slots are filled, so the string is cut to that count rather than
        // to the whole buffer.
        String model14 = new String(chars14, 0, length14);
        String model15 = StringDecoder.decode("", (short) (SaltSource.nextValue() ^ 0xffffb8f3));
        String model0 = StringUnmasker.unmask("", (short) (RandomSource2.nextValue() ^ 0x3722),
                (short) (RandomSource2.nextValue() ^ 0x6373));
        short key1 = (short) (MaskSource.nextValue() ^ 0xffffb507);
        int[] chars1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int length1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int value = shifter.toValue(codePoint);
            // Because + binds tighter than ^, this is the table entry XOR (2·key1 + index), then
            // plus the value; with key1 = 2 at index 1 the entry is XORed with 5. The modulo wraps
            // the table index.
            chars1[length1] = shifter.toChar((XorTable.TABLE[length1 % XorTable.TABLE.length] ^ key1 + key1 + length1) + value);
            length1++;
        }
        String model1 = new String(chars1, 0, length1);
        String model2 = StringCipher.decrypt("", (short) (ShiftSource.nextValue() ^ 0xffffcb69),
                (short) (ShiftSource.nextValue() ^ 0xffff8a38));
        String model3 = StringScrambler.unscramble("", (short) (Seeds.nextValue() ^ 0xffffca01));
        String model4 = StringShuffler.decode("", (short) (Seeds.nextValue() ^ 0xffffc8d9),
                (short) (Seeds.nextValue() ^ 0xffffe8e3));
        short key5 = (short) (NoiseSource.nextValue() ^ 0x6f29);
        short offset5 = (short) (NoiseSource.nextValue() ^ 0x1887);
        int[] chars5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int length5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Subtracts both the key plus the index and a second fixed offset from each value.
            chars5[length5] = shifter.toChar(shifter.toValue(codePoint) - (key5 + length5) - offset5);
            length5++;
        }
        String model5 = new String(chars5, 0, length5);
        String model6 = StringDecoder.unmask("", (short) (RandomSource2.nextValue() ^ 0x2676));
        String model7 = XorTable.decode("", (short) (MaskSource.nextValue() ^ 0xffffb9ea));
        String model8 = TextDecoder.decode("", (short) (MaskSource.nextValue() ^ 0xffffc23e),
                (short) (MaskSource.nextValue() ^ 0xffff9b27));
        String model9 = StringShuffler.unmask("", (short) (MaskSource.nextValue() ^ 0xffffc524),
                (short) (MaskSource.nextValue() ^ 0xffffe931));
        short key10 = (short) (MaskSource.nextValue() ^ 0xffff8b57);
        int[] chars10 = new int["".length()];
        CodePointReader reader10 = new CodePointReader("");
        int length10 = 0;
        while (reader10.hasNext()) {
            int codePoint = reader10.next();
            CharShifter shifter = CharShifter.of(codePoint);
            chars10[length10] = shifter.toChar(shifter.toValue(codePoint) - (key10 + length10));
            length10++;
        }
        String model10 = new String(chars10, 0, length10);
        short key11 = (short) (Seeds.nextValue() ^ 0xffff9849);
        int[] chars11 = new int["".length()];
        CodePointReader reader11 = new CodePointReader("");
        int length11 = 0;
        while (reader11.hasNext()) {
            int codePoint = reader11.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // This loop adds the key XORed with the index rather than subtracting it.
            chars11[length11] = shifter.toChar((key11 ^ length11) + shifter.toValue(codePoint));
            length11++;
        }
        String model11 = new String(chars11, 0, length11);
        String model12 = StringCipher.decode("", (short) (KeyStream.nextValue() ^ 0xffffab6c));
        short key13 = (short) (KeyStream.nextValue() ^ 0xffffa047);
        short offset13 = (short) (KeyStream.nextValue() ^ 0xffffae94);
        int[] chars13 = new int["".length()];
        CodePointReader reader13 = new CodePointReader("");
        int length13 = 0;
        while (reader13.hasNext()) {
            int codePoint = reader13.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // The net shift is key13 − offset13 + index.
            chars13[length13] = shifter.toChar(key13 + length13 + shifter.toValue(codePoint) - offset13);
            length13++;
        }
        String model13 = new String(chars13, 0, length13);
        // Arrays.asList gives a fixed-size list; its order does not matter here, since isAffected
        // tests membership only.
        MODELS = Arrays.asList(model0, model1, model2, model3, model4, model5, model6, model7,
                model8, model9, model10, model11, model12, model13, model14, model15);
    }

    /**
     * Upper-casing under Locale.US keeps the match independent of the device locale; &&
     * short-circuits, so the characteristic is read only for a listed model.
     */
    public static boolean isAffected(CameraCharacteristicsReader characteristics) {
        return MODELS.contains(Build.MODEL.toUpperCase(Locale.US)) && characteristics.getValue(CameraCharacteristics.LENS_FACING).intValue() == 1;
    }
}
