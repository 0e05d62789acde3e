/*
 * Decides whether the running device is one of several models, matched by manufacturer and device
 * name, and only on API levels below 33. isLegacyAffected ORs three independent checks. Each check
 * builds its expected names at runtime with keyed per-code-point decoders and compares them
 * case-insensitively to Build.MANUFACTURER and Build.DEVICE. The static initializer fills seven
 * name constants with the same kinds of decoders, taking keys from KeySeed, KeyMask, KeyPad,
 * SlotStore and the other key sources.
 */
package app.ui;

import android.os.Build;

public class DeviceQuirks2 implements Marker20 {
    public static final String deviceNameA;
    public static final String deviceNameB;
    public static final String deviceNameC;
    public static final String deviceNameD;
    public static final String deviceNameE;
    public static final String deviceNameF;
    public static final String deviceNameG;

    public static boolean isLegacyAffected() {
        // From API level 33 onward none of the checks run and the answer is always false.
        if (Build.VERSION.SDK_INT >= 33) {
            return false;
        }
        // The || chain short-circuits, so a later check runs only when every earlier one found no
        // match.
        return isKnownDevice()
                || isKnownManufacturerDevice()
                || matchesDeviceAlias();
    }

    public static boolean isKnownDevice() {
        // Decode the expected manufacturer name one code point at a time
        short key = (short) (KeyPad.key() ^ 0x484a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each output code is the mapped input code minus (2 * key + index), so the shift
            // grows by one per position; with key 5, the code point at index 2 is lowered by 12.
            codes[length] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + length));
            length++;
        }
        // The two device-name candidates are decoded and compared only after the manufacturer
        // matches, and a match on either one returns true.
        if (new String(codes, 0, length).equalsIgnoreCase(Build.MANUFACTURER)) {
            String device = Build.DEVICE;
            if (MaskDecoder.decode("", (short) (KeyPad.key() ^ 0x4d8)).equalsIgnoreCase(device)
                    || TextDecoder.unscramble("", (short) (SlotStore.nextInt() ^ 0x2893)).equalsIgnoreCase(device)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKnownManufacturerDevice() {
        // Both names must match, case-insensitively; && skips decoding the device name when the
        // manufacturer differs.
        return OffsetDecoder.decode("", (short) (KeyBias.key() ^ 0xffffed33),
                (short) (KeyBias.key() ^ 0xffff9e4b)).equalsIgnoreCase(Build.MANUFACTURER)
                && TextDecoder.decode("", (short) (SlotStore.nextInt() ^ 0x3bf),
                (short) (SlotStore.nextInt() ^ 0x6729)).equalsIgnoreCase(Build.DEVICE);
    }

    public static boolean matchesDeviceAlias() {
        // Decode the expected manufacturer name one code point at a time
        short key = (short) (KeySeed.key() ^ 0x371d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Here the shift is (key XOR index) and it is added rather than subtracted; with key 6
            // at index 3 the code rises by 5.
            codes[length] = mapper.fromCode((key ^ length) + mapper.toCode(codePoint));
            length++;
        }
        if (new String(codes, 0, length).equalsIgnoreCase(Build.MANUFACTURER)) {
            // Decode the expected device name with the shared key table
            short deviceKey = (short) (KeyMask.key() ^ 0xffffa1c4);
            int[] deviceCodes = new int["".length()];
            CodePointReader deviceReader = new CodePointReader("");
            int deviceLength = 0;
            while (deviceReader.hasNext()) {
                int codePoint = deviceReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                deviceCodes[deviceLength] = mapper.fromCode(mapper.toCode(codePoint)
                        - (KeyedDecoder.keys[deviceLength % KeyedDecoder.keys.length] ^ deviceKey + deviceLength));
                deviceLength++;
            }
            if (new String(deviceCodes, 0, deviceLength).equalsIgnoreCase(Build.DEVICE)) {
                return true;
            }
        }
        return false;
    }

    static {
        // The mask expressions here use the forms (a | b) & (~a | ~b) and ~a & b | ~b & a, both
        // equal to a ^ b, so every derived key is an XOR of its inputs.
        int baseMask = ~772969725 & 0xa262dce | ~170274254 & 0x2e1294fd;
        int stepMask = (baseMask | 0x2434b37c) & (~baseMask | ~607433596);
        short offsetKey = (short) (KeySeed.key() ^ (0x76ad7600 ^ 0x76ad1543));
        int firstSeed = KeySeed.key();
        short stepKey = (short) (~stepMask & firstSeed | ~firstSeed & stepMask);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int addend = mapper.toCode(codePoint);
            // Since * binds before ^, the target code is the input code plus (index * stepKey) XOR
            // offsetKey.
            int sum = firstLength * stepKey ^ offsetKey;
            // bitwise addition of addend to sum
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            firstCodes[firstLength] = mapper.fromCode(sum);
            // bitwise increment of firstLength
            int carry = 1;
            while (carry != 0) {
                int next = firstLength ^ carry;
                carry = (firstLength & carry) << 1;
                firstLength = next;
            }
        }
        deviceNameA = new String(firstCodes, 0, firstLength);
        int secondSeed = KeyMask.key();
        int padKey = KeyPad.key() ^ 0x8f098cfd;
        short shiftKey = (short) (KeyBase.key() ^ (secondSeed | 0xb787626d) & (~secondSeed | ~-1215864211));
        short biasKey = (short) (KeyBase.key() ^ padKey);
        int[] secondCodes = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            secondCodes[secondLength] = mapper.fromCode(mapper.toCode(codePoint)
                    - ((shiftKey & secondLength) + (shiftKey | secondLength)) - biasKey);
            // (n & 1) + (n | 1) equals n + 1 for both even and odd n, so this advances the index
            // by one.
            secondLength = (secondLength & 1) + (secondLength | 1);
        }
        deviceNameB = new String(secondCodes, 0, secondLength);
        int thirdKey = KeyBase.key() ^ (~890023439 & 0x2289c0e5 | ~579453157 & 0x350cae0f);
        int thirdSeed = KeyMask.key();
        // Each of deviceNameC through deviceNameF comes from a single decoder call whose keys are
        // XORs of key-source values and constant masks.
        deviceNameC = TextDecoder.decode("", (short) ((thirdSeed | thirdKey) & (~thirdSeed | ~thirdKey)));
        int fourthSeed = SlotStore.nextInt();
        int fourthMask = (0x7cc71366 | 0xfaa11ed1) & (~2093421414 | ~-90104111);
        deviceNameD = KeyedDecoder.decode("",
                (short) (SlotStore.nextInt() ^ (fourthSeed | fourthMask) & (~fourthSeed | ~fourthMask)));
        int fifthSeed = KeyOffset.key();
        int fifthKey = (fifthSeed | 0x97d3890b) & (~fifthSeed | ~-1747744501);
        int fifthMask = (0x3ce46b3e | 0x5c6bb7d7) & (~1021602622 | ~1550563287);
        int fifthSlot = SlotStore.nextInt();
        deviceNameE = PairDecoder.decode("", (short) (~fifthKey & fifthSlot | ~fifthSlot & fifthKey),
                (short) (SlotStore.nextInt() ^ (~1620040664 & fifthMask | ~fifthMask & 0x608fdbd8)));
        int sixthSeed = KeyOffset.key();
        int sixthMask = (0x5f25c0e4 | 0x3709f978) & (~1596309732 | ~923400568);
        int sixthShift = KeySeed.key();
        int sixthShiftMask = (0x63501b20 | 0x3e05bb28) & (~1666194208 | ~1040562984);
        deviceNameF = ShiftDecoder.decode("fHh", (short) (KeyBase.key() ^ (~sixthMask & sixthSeed | ~sixthSeed & sixthMask)),
                (short) (KeyBase.key() ^ (sixthShift | sixthShiftMask) & (~sixthShift | ~sixthShiftMask)));
        int seventhSeed = KeySalt.key();
        int seventhMask = (0x4397b519 | 0x776fe832) & (~1134015769 | ~2003822642);
        int seventhMixed = ~seventhMask & seventhSeed | ~seventhSeed & seventhMask;
        int seventhBase = KeyMask.key();
        short seventhKey = (short) ((seventhBase | seventhMixed) & (~seventhBase | ~seventhMixed));
        int[] seventhCodes = new int["".length()];
        CodePointReader seventhReader = new CodePointReader("");
        int seventhLength = 0;
        while (seventhReader.hasNext()) {
            int codePoint = seventhReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int code = mapper.toCode(codePoint);
            int offset = seventhKey;
            int addend = seventhLength;
            // bitwise addition of seventhLength to the key
            while (addend != 0) {
                int sum = offset ^ addend;
                addend = (offset & addend) << 1;
                offset = sum;
            }
            // Each code is lowered by seventhKey + index, where the sum comes from the carry loop
            // above.
            seventhCodes[seventhLength] = mapper.fromCode(code - offset);
            seventhLength++;
        }
        deviceNameG = new String(seventhCodes, 0, seventhLength);
    }
}
