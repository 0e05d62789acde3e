package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResourceStrings {

    @Retention(RetentionPolicy.SOURCE)
    public @interface CalendarTypes {

    }

    public static final String STRING_01 = "";
    public static final String STRING_02;
    public static final String STRING_03;
    public static final String STRING_04;
    public static final String STRING_05;
    public static final String STRING_06;
    public static final String STRING_07;
    public static final String STRING_08;
    public static final String STRING_09;
    public static final String STRING_10;
    public static final String STRING_11;
    public static final String STRING_12;
    public static final String STRING_13;

    // Each constant is decoded at class load from a key mixed with runtime seed values.
    static {
        {
            int mask = Seeds.getValue() ^ (0xd4348d6 | 0x656f417b) & (~222513366 | ~1701790075);
            int seed = SeededRandom.getValue();
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
                int index = alphabet.indexOf(codePoint);
                int shift = (key & key) + (key | key);
                int carry = length;
                while (carry != 0) {
                    int sum = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = sum;
                }
                decoded[length] = alphabet.charAt(index - shift);
                length = (length & 1) + (length | 1);
            }
            STRING_02 = new String(decoded, 0, length);
        }

        STRING_03 = CryptoUtil.decodeString("",
                (short) (SeedSource.getValue() ^ (0x3f11a561 | 0xc0ee1149) & (~1058121057 | ~-1058139831)));

        {
            int base = 0x504e23b6 ^ 0x5e6f4088;
            int mask = (base | 0xe210dd3) & (~base | ~237047251);
            int seed = SlotStore.getValue();
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
                int index = alphabet.indexOf(codePoint);
                int doubled = key;
                int carry = key;
                while (carry != 0) {
                    int sum = doubled ^ carry;
                    carry = (doubled & carry) << 1;
                    doubled = sum;
                }
                int total = (doubled & length) + (doubled | length);
                while (index != 0) {
                    int sum = total ^ index;
                    index = (total & index) << 1;
                    total = sum;
                }
                decoded[length] = alphabet.charAt(total);
                length = (length & 1) + (length | 1);
            }
            STRING_04 = new String(decoded, 0, length);
        }

        {
            int base = (0x30b0685e | 0x55ea1607) & (~816867422 | ~1441404423);
            int firstMask = (base | 0x9aa5aa37) & (~base | ~-1700419017);
            int mixed = 0x350bc7d1 ^ 0x60435771;
            int secondMask = ~-1430836880 & mixed | ~mixed & 0xaab72970;
            int firstSeed = PcgRandom.getValue();
            short firstKey = (short) (~firstMask & firstSeed | ~firstSeed & firstMask);
            int secondSeed = PcgRandom.getValue();
            short secondKey = (short) ((secondSeed | secondMask) & (~secondSeed | ~secondMask));
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
                int index = alphabet.indexOf(codePoint);
                int total = (firstKey & length) + (firstKey | length);
                while (index != 0) {
                    int sum = total ^ index;
                    index = (total & index) << 1;
                    total = sum;
                }
                decoded[length] = alphabet.charAt(total + secondKey);
                int carry = 1;
                while (carry != 0) {
                    int sum = length ^ carry;
                    carry = (length & carry) << 1;
                    length = sum;
                }
            }
            STRING_05 = new String(decoded, 0, length);
        }

        {
            int base = (0x6e4d969c | 0x79d0cb09) & (~1850578588 | ~2043726601);
            int mask = ~396185533 & base | ~base & 0x179d4fbd;
            int seed = SlotStore.getValue();
            STRING_06 = AppInitializer.decodeString("", (short) ((seed | mask) & (~seed | ~mask)));
        }

        {
            int first = SlotStore.getValue();
            int second = Seeds.getValue();
            int mask = ~-1747729702 & second | ~second & 0x97d3c2da;
            short key = (short) (SlotStore.getValue() ^ (~-2040119895 & first | ~first & 0x86663da9));
            int seed = SlotStore.getValue();
            STRING_07 = CacheUtils.decodeString("", key, (short) (~mask & seed | ~seed & mask));
        }

        {
            int mask = (0x3fbd8273 | 0x1f2eb837) & (~1069384307 | ~523155511) ^ 0xdf6cd1a6;
            int seed = Seeds.getValue();
            STRING_08 = RuntimeChecks.decode("", (short) ((seed | mask) & (~seed | ~mask)));
        }

        {
            int firstMask = (0x738746d8 | 0x7387045e) & (~1938245336 | ~1938228318);
            int secondMask = 0x11988804 ^ 0x1198eeec;
            int firstSeed = SlotStore.getValue();
            short offsetKey = (short) ((firstSeed | firstMask) & (~firstSeed | ~firstMask));
            int secondSeed = SlotStore.getValue();
            short stepKey = (short) ((secondSeed | secondMask) & (~secondSeed | ~secondMask));
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
                int index = alphabet.indexOf(codePoint);
                int step = length * stepKey;
                decoded[length] = alphabet.charAt(((step | offsetKey) & (~step | ~offsetKey)) + index);
                length = (length & 1) + (length | 1);
            }
            STRING_09 = new String(decoded, 0, length);
        }

        {
            int mask = ~-1471681409 & 0x57b87705 | ~1471706885 & 0xa847ec7f;
            short key = (short) (SeedSource.getValue() ^ (0x3c28ab30 ^ 0x419b07fd ^ 0x824c1b19));
            int seed = SeedSource.getValue();
            STRING_10 = RuntimeChecks.decodeString("", key, (short) (~mask & seed | ~seed & mask));
        }

        {
            int mask = SeedGenerator.getValue() ^ (0x64138fed ^ 0x14e5da95);
            int seed = RandomSource.getValue();
            short key = (short) (~mask & seed | ~seed & mask);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
                int index = alphabet.indexOf(codePoint);
                int shift = key;
                int carry = length;
                while (carry != 0) {
                    int sum = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = sum;
                }
                decoded[length] = alphabet.charAt((shift & index) + (shift | index));
                int increment = 1;
                while (increment != 0) {
                    int sum = length ^ increment;
                    increment = (length & increment) << 1;
                    length = sum;
                }
            }
            STRING_11 = new String(decoded, 0, length);
        }

        {
            int first = SeedGenerator.getValue();
            int mask = ~-1895186807 & first | ~first & 0x8f09be89;
            int seed = SeedSource.getValue();
            short key = (short) (~mask & seed | ~seed & mask);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
                int index = alphabet.indexOf(codePoint);
                int doubled = key;
                int carry = key;
                while (carry != 0) {
                    int sum = doubled ^ carry;
                    carry = (doubled & carry) << 1;
                    doubled = sum;
                }
                decoded[length] = alphabet.charAt(index - (doubled + key + length));
                length++;
            }
            STRING_12 = new String(decoded, 0, length);
        }

        {
            int offsetMask = 0x4793ee38 ^ 0x2fd0462d ^ 0x6843dcdf;
            int stepMask = (0xe82ac5 | 0xe815d4) & (~15215301 | ~15209940);
            int offsetSeed = RandomSource.getValue();
            short offsetKey = (short) (~offsetMask & offsetSeed | ~offsetSeed & offsetMask);
            int stepSeed = RandomSource.getValue();
            short stepKey = (short) (~stepMask & stepSeed | ~stepSeed & stepMask);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
                decoded[length] = alphabet.charAt(alphabet.indexOf(codePoint) - (length * stepKey ^ offsetKey));
                length = (length & 1) + (length | 1);
            }
            STRING_13 = new String(decoded, 0, length);
        }
    }

}
