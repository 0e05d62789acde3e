/*
 * Reads point-valued animation data from an ActionReader into keyframe structures and reports
 * problems to a ChartState. A static block builds the three field names that the object form
 * recognises. dispatch holds two parsers, chosen by the remainder of an op code against a
 * seed-derived modulus. One reads either a sequence of keyframes or a single static point. The
 * other reads an object whose fields give either one keyframed path or two separate float
 * animations. parseKeyframes and parse pass fixed codes to dispatch and cast its result to their
 * return types.
 */
package app.ui;

import android.graphics.PointF;

import java.util.ArrayList;

public class PathParser {
    /**
     * Name table used with selectName. Its index order (0, 1, 2) decides which branch of the
     * object parser handles each field.
     */
    public static final ActionFactory FIELD_NAMES;

    // The option names are kept encoded and decoded when the class loads.
    static {
        int seed = RandomSource2.seed();
        short base = (short) ((seed | 0x50EE) & (~seed | ~20718));
        short step = (short) (RandomSource2.seed() ^ 0x2582);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short key = StringCrypt.keys[length % StringCrypt.keys.length];
            // The mask grows by step at each position. With base 10 and step 3, position 2 gets 10
            // + 10 + 6 = 26. That mask is XORed with the cycled key, and the decoded value is
            // added before the sum is re-encoded.
            int mask = base + base + length * step;
            codes[length] = codec.encode((mask ^ key) + value);
            length++;
        }
        // The index order here must match the cases in the object parser: names[0] feeds the
        // keyframe branch, names[1] the branch that stores y, and names[2] the branch that stores
        // x.
        String[] names = new String[3];
        String inlineName = new String(codes, 0, length);
        int maskSeed = MaskSeed.seed();
        String lastName = StringCrypt.decode("", (short) (~-26113 & maskSeed | ~maskSeed & ~0x6600));
        int keySeed = KeySeed.seed();
        names[0] = CryptoUtil.decode("", (short) (~-25096 & keySeed | ~keySeed & ~0x6207));
        names[1] = inlineName;
        names[2] = lastName;
        FIELD_NAMES = ActionFactory.create(names);
    }
    public static Object dispatch(int op, Object... args) {

        switch (op % (0x866613CD ^ Constants.seed())) {
            case 3:
                ActionReader commonReader = (ActionReader) args[0];
                ChartState chartState = (ChartState) args[1];
                ArrayList barData = new ArrayList<>();
                // When the next token is an object, the value is read as a sequence of keyframes,
                // each built by SessionFactory2, and the list is then sorted by ListHelper. Any
                // other token becomes a single keyframe holding one point.
                if (commonReader.peek() == ActionKind.OBJECT) {
                    commonReader.beginArray();
                    while (commonReader.hasNext()) {
                        barData.add(SessionFactory2.create(commonReader, chartState));
                    }
                    commonReader.endArray();
                    ListHelper.sort(barData);
                } else {
                    barData.add(new Keyframe<>(PointValueReader.read(commonReader, PathHelper.defaultSpec())));
                }

                PointKeyframes keyframes = new PointKeyframes(barData);
                return keyframes;
            case 4:
                Object pathValue = null;
                boolean hasExistingMultiDimensionalKeyframes = false;
                FloatKeyframeAnimation x = null;
                FloatKeyframeAnimation y = null;

                commonReader = (ActionReader) args[0];
                chartState = (ChartState) args[1];

                // Reads one object until the END token. A field seen twice overwrites its earlier
                // value, because each branch simply assigns.
                commonReader.beginObject();
                while (commonReader.peek() != ActionKind.END) {
                    switch (commonReader.selectName(FIELD_NAMES)) {
                        case 0:
                            pathValue = parseKeyframes(commonReader, chartState);
                            break;

                        case 1:
                            // An explicit null is consumed and only recorded in the flag, which
                            // leaves y null. The error is reported once after the object closes,
                            // however many nulls were seen.
                            if (commonReader.peek() == ActionKind.NULL) {
                                commonReader.nextValue();
                                hasExistingMultiDimensionalKeyframes = true;
                            } else {
                                y = DataSetFactory.create(commonReader, chartState);
                            }
                            break;

                        case 2:
                            if (commonReader.peek() == ActionKind.NULL) {
                                commonReader.nextValue();
                                hasExistingMultiDimensionalKeyframes = true;
                            } else {
                                x = DataSetFactory.create(commonReader, chartState);
                            }
                            break;
                        default:
                            commonReader.skipValue();
                            commonReader.nextValue();
                    }
                }
                commonReader.endObject();
                // The message is added to chartState rather than thrown, so parsing still returns
                // a value.
                if (hasExistingMultiDimensionalKeyframes) {
                    chartState.addError((ZipEntryVerifier.decryptString("",(short)(SeedSource.seed()^0x6585))));
                }

                // A keyframed path takes precedence over separate axes: the pair is built only
                // when no path field was read. Either animation in the pair may be null if its
                // field was absent or null. The pair is constructed with y first and x second.
                if (pathValue == null) {
                    pathValue = new PointPair(y, x);
                }

                return pathValue;

        }
        return null;
    }

    public static PointKeyframes parseKeyframes(ActionReader commonReader, ChartState chartState) {
        return (PointKeyframes) dispatch(544729,commonReader,chartState);
    }

    public static Pair3<PointF, PointF> parse(ActionReader commonReader, ChartState chartState) {
        return (Pair3<PointF, PointF>) dispatch(491586,commonReader,chartState);
    }

}
