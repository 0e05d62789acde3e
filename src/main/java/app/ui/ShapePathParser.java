/*
 * Parses a path object from a JsonReaderSource into a MotionPath made of a start point, a closed
 * flag and a list of segments. Each segment holds two control points and an end vertex. The static
 * initializer builds four name strings from seeds and packs them into FACTORY, which selectName
 * uses to map each object key to an index. parsePath, parsePathObject and dispatch all enter
 * runSwitch with an index. Case 1 holds the parser and case 5383 re-enters through parsePath, so
 * which code runs depends on the index remainder under SlotStore.slotValue(). INSTANCE keeps no
 * state between calls.
 */
package app.ui;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapePathParser implements ShapeSource {
    public static final ShapePathParser INSTANCE = new ShapePathParser();

    /**
     * Name table shared by every parse. selectName's results 0 to 3 depend on the order of the
     * strings inside it.
     */
    public static final ActionFactory FACTORY;

    // Builds the name options from encoded strings.
    static {
        int seedA = PcgRandom.nextSeed();
        // Since ~-8010 is 0x1f49, the key expression equals ~(seedA ^ 0x1f49), cut to 16 bits.
        String arg0 = CryptoUtil.decodeString("", (short) (~-8010 & seedA | ~seedA & ~0x1f49));
        int seedB = PcgRandom.nextSeed();
        short arg0B = (short) (~-15196 & seedB | ~seedB & ~0x3b5b);
        int[] codesA = new int["".length()];
        StringCursor cursorA = new StringCursor("");
        int indexA = 0;
        while (cursorA.hasNext()) {
            int cpA = cursorA.nextCodePoint();
            CharDecoder decoderA = CharDecoder.forCodePoint(cpA);
            int offA = decoderA.offsetOf(cpA);
            // Both carry loops add without using +. The first doubles arg0B, the second adds
            // indexA, so each character gets offset + 2*arg0B + indexA before toChar.
            int t0 = arg0B;
            int t1 = arg0B;
            while (t1 != 0) {
                int t2 = t0 ^ t1;
                t1 = (t0 & t1) << 1;
                t0 = t2;
            }
            int t3 = indexA;
            while (t3 != 0) {
                int t4 = t0 ^ t3;
                t3 = (t0 & t3) << 1;
                t0 = t4;
            }
            codesA[indexA] = decoderA.toChar(t0 + offA);
            indexA++;
        }
        String arg1 = new String(codesA, 0, indexA);
        int seedC = PcgRandom.nextSeed();
        int seedD = PcgRandom.nextSeed();
        // The two keys come from two separate seeds, each masked in the same select-and-invert
        // pattern before the cast to short.
        String arg2 = StringDecoder4.decodeRange("", (short) ((seedC | 0xfffff297) & (~seedC | ~-3433)), (short) ((seedD | 0xffffbf5c) & (~seedD | ~-16548)));
        short arg1B = (short) (SlotStore.slotValue() ^ 0x6bdf);
        int[] codesB = new int["".length()];
        StringCursor cursorB = new StringCursor("");
        int indexB = 0;
        while (cursorB.hasNext()) {
            int cpB = cursorB.nextCodePoint();
            CharDecoder decoderB = CharDecoder.forCodePoint(cpB);
            int offB = decoderB.offsetOf(cpB);
            // The table key cycles with the position. It is XORed with 2*arg1B + indexB, because
            // (x & x) + (x | x) is 2x. The carry loop below then adds offB.
            short v0 = KeyTable.KEYS[indexB % KeyTable.KEYS.length];
            int t0 = (arg1B & arg1B) + (arg1B | arg1B) + indexB;
            int t1 = (v0 | t0) & (~v0 | ~t0);
            while (offB != 0) {
                int t2 = t1 ^ offB;
                offB = (t1 & offB) << 1;
                t1 = t2;
            }
            codesB[indexB] = decoderB.toChar(t1);
            // Bitwise form of indexB + 1, because (x & 1) + (x | 1) equals x + 1.
            indexB = (indexB & 1) + (indexB | 1);
        }
        String arg3 = new String(codesB, 0, indexB);
        // The parse loop ties selectName results to the closed flag and the three point lists, so
        // reordering these arguments changes which key fills which field.
        FACTORY = ActionFactory.create(arg2, arg3, arg0, arg1);
    }

    // Dispatches by index modulo a runtime key.
    private Object runSwitch(int index, Object... argsArr) {
        switch (index % (0x866613cd ^ SlotStore.slotValue())) {
            case 1: {
                JsonReaderSource arg0 = (JsonReaderSource) argsArr[0];
                float arg1 = (Float) argsArr[1];
                // A leading START is skipped before beginObject. The END check after endObject is
                // its mirror.
                if (arg0.peekKind() == ActionKind.START) {
                    arg0.skipValue();
                }
                arg0.beginObject();
                List<PointF> list2 = null;
                List<PointF> list3 = null;
                List<PointF> list4 = null;
                boolean flag2 = false;
                // Key 0 sets the closed flag, and keys 1, 2 and 3 fill list2, list3 and list4,
                // each read with scale arg1. An unknown key has its name and value skipped. A
                // repeated key overwrites the earlier value.
                while (arg0.hasNext()) {
                    int len = arg0.selectName(FACTORY);
                    if (len == 0) {
                        flag2 = arg0.nextBoolean();
                    } else if (len != 1) {
                        if (len != 2) {
                            if (len != 3) {
                                arg0.skipName();
                                arg0.endValue();
                            } else {
                                list4 = PointListReader.readPointList(arg0, arg1);
                            }
                        } else {
                            list3 = PointListReader.readPointList(arg0, arg1);
                        }
                    } else {
                        list2 = PointListReader.readPointList(arg0, arg1);
                    }
                }
                arg0.endObject();
                if (arg0.peekKind() == ActionKind.END) {
                    arg0.endValue2();
                }
                // All three lists are required. If any is missing, the method throws
                // IllegalArgumentException with a message built from seeds, like the static
                // strings.
                if (list2 == null || list3 == null || list4 == null) {
                    int seedE = PcgRandom.nextSeed();
                    short arg0D = (short) (~-3275 & seedE | ~seedE & ~0xcca);
                    int seedF = PcgRandom.nextSeed();
                    short arg1D = (short) ((seedF | 0xffff8abf) & (~seedF | ~-30017));
                    int[] codesD = new int["".length()];
                    StringCursor cursorD = new StringCursor("");
                    int indexD = 0;
                    while (cursorD.hasNext()) {
                        int codePointD = cursorD.nextCodePoint();
                        CharDecoder decoderD = CharDecoder.forCodePoint(codePointD);
                        int offD = decoderD.offsetOf(codePointD);
                        short v0 = KeyTable.KEYS[indexD % KeyTable.KEYS.length];
                        // For each character, t0 becomes indexD*arg1D + arg0D through the carry
                        // loop. It is XORed with the cycling table key and subtracted from the
                        // offset.
                        int t0 = indexD * arg1D;
                        int t1 = arg0D;
                        while (t1 != 0) {
                            int t2 = t0 ^ t1;
                            t1 = (t0 & t1) << 1;
                            t0 = t2;
                        }
                        int t3 = (v0 | t0) & (~v0 | ~t0);
                        codesD[indexD] = decoderD.toChar(offD - t3);
                        indexD = (indexD & 1) + (indexD | 1);
                    }
                    String arg0C = new String(codesD, 0, indexD);
                    throw new IllegalArgumentException(arg0C);
                } else if (list2.isEmpty()) {
                    return new MotionPath(new PointF(), false, Collections.emptyList());
                } else {
                    PointF initialPoint = list2.get(0);
                    int numPoints = list2.size();
                    // The capacity of numPoints covers n-1 open segments plus the possible closing
                    // one.
                    List<PointFTriple> curves = new ArrayList<>(numPoints);
                    // Segment i runs from vertex i-1 to vertex i. Its first control point comes
                    // from vertex i-1 and list4[i-1], its second from vertex i and list3[i]. With
                    // three vertices this makes two segments, v0 to v1 and v1 to v2. list3 and
                    // list4 must be at least as long as list2, or get throws
                    // IndexOutOfBoundsException.
                    for (int i = 1; i < numPoints; i++) {
                        PointF vertex = list2.get(i);
                        PointF previousVertex = list2.get(i - 1);
                        PointF cp1 = list4.get(i - 1);
                        PointF cp2 = list3.get(i);
                        PointF startCp = ColorMath.midpoint(previousVertex, cp1);
                        PointF endCp = ColorMath.midpoint(vertex, cp2);
                        curves.add(new PointFTriple(startCp, endCp, vertex));
                    }
                    // When the path is closed, one more segment runs from the last vertex back to
                    // vertex 0, using list4[n-1] and list3[0]. With three vertices this adds v2 to
                    // v0, giving three segments.
                    if (flag2) {
                        PointF vertexB = list2.get(0);
                        PointF previousVertexB = list2.get(numPoints - 1);
                        PointF cp1B = list4.get(numPoints - 1);
                        PointF cp2B = list3.get(0);
                        PointF startCpB = ColorMath.midpoint(previousVertexB, cp1B);
                        PointF endCpB = ColorMath.midpoint(vertexB, cp2B);
                        curves.add(new PointFTriple(startCpB, endCpB, vertexB));
                    }
                    return new MotionPath(initialPoint, flag2, curves);
                }
            }
            case 5383: {
                // Re-enters runSwitch through parsePath with that method's fixed index, so the
                // result depends on where that index lands.
                return parsePath((JsonReaderSource) argsArr[0], (Float) argsArr[1]);
            }
            default: {
                return null;
            }
        }
    }

    public MotionPath parsePath(JsonReaderSource arg0, float arg1) {
        // Casts the result to MotionPath. A remainder that reaches the default case returns null.
        return (MotionPath) runSwitch(438439, arg0, arg1);
    }

    @Override
    public Object parsePathObject(JsonReaderSource arg0, float arg1) {
        // Same arguments as parsePath, but with a different fixed index and no cast, for callers
        // typed against ShapeSource.
        return runSwitch(58527, arg0, arg1);
    }

    @Override
    public Object dispatch(int arg0, Object... arg1) {
        return runSwitch(arg0, arg1);
    }
}
