/*
 * Decides whether the running device is blocked, based on Build properties checked against three
 * sets built once when the class loads. The SoC model is checked first, on API 31 and later. Next
 * comes the hardware name, checked only when the brand matches one decoded name. Last comes the
 * model. isBlocked returns true as soon as any one of these checks matches.
 */
package app.ui;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DeviceChecks5 implements Marker20 {

    public static final Set<String> blockedSocModels;
    public static final Set<String> blockedBrandHardware;
    public static final Set<String> blockedModels;

    // The set entries are decoded from obfuscated string constants at class load.
    static {
        // The first loop shifts each code point down by its index times the step, XORed with the
        // key. Multiplication binds tighter than XOR.
        short firstKey = (short) (KeySource.value() ^ 0x4420);
        short firstStep = (short) (KeySource.value() ^ 0x29ed);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstIndex = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            firstCodes[firstIndex] = codec.encode(codec.decode(codePoint) - (firstIndex * firstStep ^ firstKey));
            firstIndex++;
        }
        String secondHardware = new String(firstCodes, 0, firstIndex);
        // The remaining hardware entries come from DigestHelper and from a loop that subtracts the
        // key plus the index.
        String thirdHardware = DigestHelper.decrypt("", (short) (ShiftSource.value() ^ 0x17b8), (short) (ShiftSource.value() ^ 0x6b35));
        short secondKey = (short) (OffsetSource.value() ^ 0xffff9273);
        int[] secondCodes = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondIndex = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            secondCodes[secondIndex] = codec.encode(codec.decode(codePoint) - (secondKey + secondIndex));
            secondIndex++;
        }
        // The brand-hardware set has three entries, and each is compared with Build.HARDWARE after
        // lower-casing.
        blockedBrandHardware = new HashSet<>(Arrays.asList(new String(secondCodes, 0, secondIndex), secondHardware, thirdHardware));

        short thirdKey = (short) (MaskSource.value() ^ 0xffffe7d3);
        int[] thirdCodes = new int["".length()];
        CodePointReader thirdReader = new CodePointReader("");
        int thirdIndex = 0;
        while (thirdReader.hasNext()) {
            int codePoint = thirdReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // This loop adds the key XORed with the index, unlike the subtraction used in the
            // earlier loops.
            thirdCodes[thirdIndex] = codec.encode((thirdKey ^ thirdIndex) + codec.decode(codePoint));
            thirdIndex++;
        }
        String[] socModels = new String[3];
        String secondSoc = new String(thirdCodes, 0, thirdIndex);
        String thirdSoc = StringShifter.decode("", (short) (SaltSource.value() ^ 0x27b0));
        socModels[0] = StringMixer.decode("", (short) (KeySource.value() ^ 0x4b43), (short) (KeySource.value() ^ 0x2881));
        socModels[1] = secondSoc;
        socModels[2] = thirdSoc;
        // The SoC set holds the three decoded names, in array order.
        blockedSocModels = new HashSet<>(Arrays.asList(socModels));

        // The model set holds two decoded names.
        blockedModels = new HashSet<>(Arrays.asList(StringScrambler.decode("", (short) (BiasSource.value() ^ 0xffffc8b9), (short) (BiasSource.value() ^ 0xffff8589)), StringCrypt.decode("", (short) (NoiseSource.value() ^ 0xffffbb2d))));
    }

    public static boolean isBlocked() {
        // The checks short-circuit in this order, so later checks are skipped once one returns
        // true.
        return isBlockedSoc() || isBlockedBrandHardware() || isBlockedModel();
    }

    public static boolean isBlockedSoc() {
        // Build.SOC_MODEL exists only from API 31, so earlier releases never count as blocked by
        // SoC.
        if (Build.VERSION.SDK_INT < 31)
            return false;

        // Lower-casing uses the default locale, so set entries must be stored in lower case to
        // match.
        return blockedSocModels.contains(Build.SOC_MODEL.toLowerCase());
    }

    public static boolean isBlockedBrandHardware() {
        short key = (short) (KeySource.value() ^ 0x4bc4);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
            index++;
        }
        // The brand comparison ignores case. If the brand does not match, the hardware set is
        // never consulted.
        if (new String(codes, 0, index).equalsIgnoreCase(Build.BRAND))
            return blockedBrandHardware.contains(Build.HARDWARE.toLowerCase());

        return false;
    }

    public static boolean isBlockedModel() {
        // The model is lower-cased and must match an entry exactly.
        return blockedModels.contains(Build.MODEL.toLowerCase());
    }
}
