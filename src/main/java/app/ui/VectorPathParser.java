package app.ui;

import android.graphics.Path;

import java.util.Collections;

public class VectorPathParser {
    public static final Options OPTIONS_MAIN;
    public static final Options OPTIONS_SUB;

    static {
        String name6 = ProcessUtils.decrypt("\u0005", (short) (Seeds.nextValue() ^ 0xffffcdc4));
        int seed1 = SeedGenerator2.nextValue();
        short mask1 = (short) ((seed1 | 0x1f33) & (~seed1 | ~7987));
        int[] codes1 = new int["\u0010=".length()];
        StringCursor cursor1 = new StringCursor("\u0010=");
        int count1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int code = decoder.encodeCode(codePoint);
            short key = (short) CipherTable.keys[count1 % CipherTable.keys.length];
            int sum = mask1;
            int carry = count1;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            codes1[count1] = decoder.toChar(code - (key ^ sum));
            count1 = (count1 & 1) + (count1 | 1);
        }
        String name7 = new String(codes1, 0, count1);
        int seed2 = SeedGenerator2.nextValue();
        String name0 = CacheUtils.decodeWithOffset("ig", (short) (~9056 & seed2 | ~seed2 & 0x2360),
                (short) (SeedGenerator2.nextValue() ^ 0x36fc));
        int seed3 = SeededRandom.nextValue();
        short base2 = (short) (~-10275 & seed3 | ~seed3 & ~0x2822);
        short step2 = (short) (SeededRandom.nextValue() ^ 0xffffb49a);
        int[] codes2 = new int["\r".length()];
        StringCursor cursor2 = new StringCursor("\r");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int code = decoder.encodeCode(codePoint);
            int sum = CipherTable.keys[count2 % CipherTable.keys.length] ^ (base2 & base2) + (base2 | base2) + count2 * step2;
            while (code != 0) {
                int partial = sum ^ code;
                code = (sum & code) << 1;
                sum = partial;
            }
            codes2[count2] = decoder.toChar(sum);
            int increment = 1;
            while (increment != 0) {
                int partial = count2 ^ increment;
                increment = (count2 & increment) << 1;
                count2 = partial;
            }
        }
        String name1 = new String(codes2, 0, count2);
        int seed4 = SeedGenerator.nextValue();
        short offset3 = (short) ((seed4 | 0xffffcd08) & (~seed4 | ~-13048));
        int[] codes3 = new int["\n".length()];
        StringCursor cursor3 = new StringCursor("\n");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int code = decoder.encodeCode(codePoint);
            int sum = (offset3 & offset3) + (offset3 | offset3);
            int carry = count3;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            codes3[count3] = decoder.toChar(code - sum);
            int increment = 1;
            while (increment != 0) {
                int partial = count3 ^ increment;
                increment = (count3 & increment) << 1;
                count3 = partial;
            }
        }
        String[] names = new String[8];
        names[0] = name0;
        names[1] = name1;
        names[2] = new String(codes3, 0, count3);
        int seed5 = SlotStore.nextValue();
        names[3] = CryptoUtil.decodeSeeded("[", (short) ((seed5 | 0x2536) & (~seed5 | ~9526)));
        names[4] = ZipEntryVerifier.decodeWithKey("\u0014", (short) (PcgRandom.nextValue() ^ 0xffffea46));
        int seed6 = SeededRandom.nextValue();
        int seed7 = SeededRandom.nextValue();
        names[5] = ReflectionUtils2.decodeRange(".", (short) ((seed6 | 0xffffe4ab) & (~seed6 | ~-6997)),
                (short) ((seed7 | 0xffff979b) & (~seed7 | ~-26725)));
        names[6] = name6;
        names[7] = name7;
        OPTIONS_MAIN = Options.of(names);
        int seed8 = Seeds.nextValue();
        String subName0 = CacheUtils.decodeString("*", (short) ((seed8 | 0xffff84a1) & (~seed8 | ~-31583)));
        short base4 = (short) (PcgRandom.nextValue() ^ 0xffff9c41);
        short step4 = (short) (PcgRandom.nextValue() ^ 0xffffae4b);
        int[] codes4 = new int["5".length()];
        StringCursor cursor4 = new StringCursor("5");
        int count4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int code = decoder.encodeCode(codePoint);
            short key = (short) CipherTable.keys[count4 % CipherTable.keys.length];
            int sum = count4 * step4;
            int carry = base4;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            codes4[count4] = decoder.toChar(code - (key ^ sum));
            int increment = 1;
            while (increment != 0) {
                int partial = count4 ^ increment;
                increment = (count4 & increment) << 1;
                count4 = partial;
            }
        }
        OPTIONS_SUB = Options.of(subName0, new String(codes4, 0, count4));
    }

    public static Object dispatch(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.nextValue())) {
            case 3:
                JsonReaderSource reader = (JsonReaderSource) args[0];
                ChartState composition = (ChartState) args[1];

                Path.FillType fillType = Path.FillType.WINDING;
                String name = null;
                PathMerge pathMerge = null;
                ShapeTrim shapeTrim = null;
                IntegerSequence sequence = null;
                PointFAnimation startPoint = null;
                PointFAnimation endPoint = null;
                boolean hidden = false;
                while (reader.hasNext()) {
                    switch (reader.selectName(OPTIONS_MAIN)) {
                        case 0:
                            name = reader.nextString();
                            break;
                        case 1:
                            reader.beginObject();
                            int index = -1;

                            while (reader.hasNext()) {
                                switch (reader.selectName(OPTIONS_SUB)) {
                                    case 0:
                                        index = reader.nextInt();
                                        break;
                                    case 1:
                                        shapeTrim = DataSetFactory.createSeriesAt(reader, composition, index);
                                        break;
                                    default:
                                        reader.skipValue();
                                        reader.skipName();
                                }
                            }

                            reader.endObject();
                            break;
                        case 2:
                            sequence = DataSetFactory.createSeries(reader, composition);
                            break;
                        case 3:
                            pathMerge = reader.nextInt() == 1 ? PathMerge.ADD : PathMerge.SUBTRACT;
                            break;
                        case 4:
                            startPoint = DataSetFactory.createFirstSeries(reader, composition);
                            break;
                        case 5:
                            endPoint = DataSetFactory.createFirstSeries(reader, composition);
                            break;
                        case 6:
                            fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                            break;
                        case 7:
                            hidden = reader.nextBoolean();
                            break;
                        default:
                            reader.skipValue();
                            reader.skipName();
                    }
                }

                if (sequence == null) {
                    sequence = new IntegerSequence(Collections.singletonList(new Keyframe(100)));
                }

                return new VectorPathData(name, pathMerge, fillType, shapeTrim, sequence, startPoint, endPoint, null, null, hidden);
        }
        return null;
    }

    public static VectorPathData parse(JsonReaderSource reader, ChartState composition) {
        return (VectorPathData) dispatch(498228, reader, composition);
    }
}
