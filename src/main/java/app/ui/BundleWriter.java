package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;

/**
 * Fluent helper around {@link Bundle}.
 */
public final class BundleWriter {
    public final Bundle bundle = new Bundle();

    /**
     * Selects the operation from {@code id}. Case 1 returns the bundle; the others store
     * the first argument under a key decoded at runtime and return this writer.
     */
    private Object dispatch(int id, Object... args) {
        Object result = this;
        switch (id % (0x866613cd ^ RuntimeSeed.value())) {
            case 1:
                result = bundle;
                break;
            case 2:
                {
                    int value = (Integer) args[0];
                    BaseBundle target = bundle;
                    int seed = PrimarySalt.value();
                    short key = (short) (~-32191 & seed | ~seed & ~0x7dbe);
                    int stepSeed = PrimarySalt.value();
                    short step = (short) (~-29951 & stepSeed | ~stepSeed & ~0x74fe);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int offset = mapper.toIndex(codePoint);
                        short tableKey = (short) KeyTable.values[index % KeyTable.values.length];
                        int doubled = key;
                        int carry = key;
                        while (carry != 0) {
                            int sum = doubled ^ carry;
                            carry = (doubled & carry) << 1;
                            doubled = sum;
                        }
                        int scaled = index * step;
                        int mixed = tableKey ^ (doubled & scaled) + (doubled | scaled);
                        while (offset != 0) {
                            int sum = mixed ^ offset;
                            offset = (mixed & offset) << 1;
                            mixed = sum;
                        }
                        codePoints[index] = mapper.fromIndex(mixed);
                        index++;
                    }
                    target.putInt(new String(codePoints, 0, index), value);
                    break;
                }
            case 3:
                {
                    int value = (Integer) args[0];
                    BaseBundle target = bundle;
                    int seed = PrimarySalt.value();
                    short key = (short) (~-9978 & seed | ~seed & ~0x26f9);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int offset = mapper.toIndex(codePoint);
                        int doubled = (key & key) + (key | key);
                        codePoints[index] = mapper.fromIndex(offset - ((doubled & index) + (doubled | index)));
                        int carry = 1;
                        while (carry != 0) {
                            int sum = index ^ carry;
                            carry = (index & carry) << 1;
                            index = sum;
                        }
                    }
                    target.putInt(new String(codePoints, 0, index), value);
                    break;
                }
            case 4:
                {
                    float value = (Float) args[0];
                    bundle.putFloat(TextDecoder.decode("",
                            (short) (RuntimeSeed.value() ^ 0x48e6)), value);
                    break;
                }
            case 5:
                {
                    int value = (Integer) args[0];
                    BaseBundle target = bundle;
                    int seed = MaskSeed.value();
                    short key = (short) ((seed | 0xffff947a) & (~seed | ~-27526));
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int offset = mapper.toIndex(codePoint);
                        int doubled = key;
                        int carry = key;
                        while (carry != 0) {
                            int sum = doubled ^ carry;
                            carry = (doubled & carry) << 1;
                            doubled = sum;
                        }
                        codePoints[index] = mapper.fromIndex((doubled & index) + (doubled | index) + offset);
                        index++;
                    }
                    target.putInt(new String(codePoints, 0, index), value);
                    break;
                }
            case 6:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    int seed = PairSeed.value();
                    int secondSeed = PairSeed.value();
                    target.putFloat(TextUnmasker.unmask("",
                            (short) ((seed | 0xffff8490) & (~seed | ~-31600)),
                            (short) ((secondSeed | 0xffffc2ad) & (~secondSeed | ~-15699))), value);
                    break;
                }
            case 7:
                {
                    int value = (Integer) args[0];
                    BaseBundle target = bundle;
                    short key = (short) (PrimarySalt.value() ^ 0xffffe0e8);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int offset = mapper.toIndex(codePoint);
                        short tableKey = (short) KeyTable.values[index % KeyTable.values.length];
                        int sum = (key & key) + (key | key);
                        int carry = index;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = next;
                        }
                        int mixed = (tableKey | sum) & (~tableKey | ~sum);
                        codePoints[index] = mapper.fromIndex((mixed & offset) + (mixed | offset));
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    target.putInt(new String(codePoints, 0, index), value);
                    break;
                }
            case 8:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    short key = (short) (PairSeed.value() ^ 0xffff92f1);
                    int seed = PairSeed.value();
                    target.putFloat(TextUnscrambler.unscramble("",
                            key, (short) (~-31090 & seed | ~seed & ~0x7971)), value);
                    break;
                }
            case 9:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    int seed = OffsetSeed.value();
                    target.putFloat(TextRestorer.restore("",
                            (short) ((seed | 0x36f5) & (~seed | ~14069))), value);
                    break;
                }
            case 10:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    int seed = RuntimeSeed.value();
                    int secondSeed = RuntimeSeed.value();
                    target.putFloat(StringRevealer.reveal("", (short) ((seed | 0xdbe) & (~seed | ~3518)),
                            (short) ((secondSeed | 0x13f3) & (~secondSeed | ~5107))), value);
                    break;
                }
            case 11:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    int seed = ShiftSeed.value();
                    int secondSeed = ShiftSeed.value();
                    target.putFloat(TextRestorer.restorePair("",
                            (short) ((seed | 0xffffa040) & (~seed | ~-24512)), (short) (~-25159 & secondSeed | ~secondSeed & ~0x6246)),
                            value);
                    break;
                }
            case 12:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    int seed = OffsetSeed.value();
                    target.putFloat(StringDescrambler.descramble("",
                            (short) (~14488 & seed | ~seed & 0x3898)), value);
                    break;
                }
            case 13:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    short key = (short) (OffsetSeed.value() ^ 0x586f);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + index));
                        int carry = 1;
                        while (carry != 0) {
                            int sum = index ^ carry;
                            carry = (index & carry) << 1;
                            index = sum;
                        }
                    }
                    target.putFloat(new String(codePoints, 0, index), value);
                    break;
                }
            case 14:
                {
                    int value = (Integer) args[0];
                    BaseBundle target = bundle;
                    int seed = PrimarySalt.value();
                    int secondSeed = PrimarySalt.value();
                    target.putInt(StringDeobfuscator.deobfuscate("",
                            (short) ((seed | 0xfffffceb) & (~seed | ~-789)), (short) (~-5761 & secondSeed | ~secondSeed & ~0x1680)),
                            value);
                    break;
                }
            case 15:
                {
                    float value = (Float) args[0];
                    Bundle target = bundle;
                    int seed = OffsetSeed.value();
                    int secondSeed = OffsetSeed.value();
                    target.putFloat(StringRevealer.uncover("",
                            (short) ((seed | 0x3262) & (~seed | ~12898)), (short) (~5390 & secondSeed | ~secondSeed & 0x150e)), value);
                    break;
                }
            default:
                return null;
        }
        return result;
    }

    public BundleWriter withInt1(int value) {
        return (BundleWriter) dispatch(152794, value);
    }

    public BundleWriter withInt2(int value) {
        return (BundleWriter) dispatch(3, value);
    }

    public BundleWriter withInt3(int value) {
        return (BundleWriter) dispatch(265734, value);
    }

    public BundleWriter withInt4(int value) {
        return (BundleWriter) dispatch(345438, value);
    }

    public BundleWriter withInt5(int value) {
        return (BundleWriter) dispatch(591234, value);
    }

    public BundleWriter withFloat1(float value) {
        return (BundleWriter) dispatch(538089, value);
    }

    public BundleWriter withFloat2(float value) {
        return (BundleWriter) dispatch(93015, value);
    }

    public BundleWriter withFloat3(float value) {
        return (BundleWriter) dispatch(265724, value);
    }

    public BundleWriter withFloat4(float value) {
        return (BundleWriter) dispatch(272374, value);
    }

    public BundleWriter withFloat5(float value) {
        return (BundleWriter) dispatch(112939, value);
    }

    public BundleWriter withFloat6(float value) {
        return (BundleWriter) dispatch(438450, value);
    }

    public BundleWriter withFloat7(float value) {
        return (BundleWriter) dispatch(518163, value);
    }

    public BundleWriter withFloat8(float value) {
        return (BundleWriter) dispatch(531455, value);
    }

    public BundleWriter withFloat9(float value) {
        return (BundleWriter) dispatch(597880, value);
    }

    public Bundle toBundle() {
        return (Bundle) dispatch(445082);
    }

    /**
     * Runs the operation selected by {@code id} with the given arguments.
     */
    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
