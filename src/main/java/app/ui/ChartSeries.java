/*
 * Collects keyed sample entries for one animated attribute and turns them into curves that can be
 * evaluated. Callers add entries through either addEntry overload, and each call also records the
 * series type, name and curve mode. buildSpline then sorts the entries and copies them into a
 * MotionSpline and an Interpolator2; interpolateX, getSlope and getCurve read from those objects,
 * so buildSpline must run first. create picks between two ChartSeries types by comparing a type
 * string with text built at run time. toString appends each entry's index and formatted value to
 * the label, and applyTo and attachData do nothing unless a subclass overrides them.
 */
package app.ui;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class ChartSeries {
    /**
     * Built once in the static initializer from code points read through StringCursor and shifted
     * by values taken from KeySource and SlotStore.
     */
    public static final String STATIC_TEXT;
    /**
     * Null until buildSpline runs with at least one entry, so interpolateX and getSlope throw
     * NullPointerException before that.
     */
    public MotionSpline spline;
    /**
     * Set by buildSpline from scaled entry times and three values per entry; getCurve returns null
     * before that.
     */
    public Interpolator2 curve;
    public String label;
    /**
     * Overwritten by every addEntry call, so buildSpline passes the type of the last entry added
     * to MotionSpline.
     */
    public int type = 0;
    public String name = null;
    /**
     * Keeps the curveType of the last addEntry call that did not pass -1; isSpline treats 1 as
     * spline mode.
     */
    public int mode = 0;
    /**
     * Stays in insertion order until buildSpline sorts it in place with IndexComparator.
     */
    public ArrayList<Entry2> entries = new ArrayList<>();

    static {
        int seed = KeySource.value();
        int mask = ~-2003281879 & 0x3f1f5c2f | ~1059019823 & 0x88985829;
        // Combines seed and mask as an exclusive-or written with and, or and not.
        int key = ~mask & seed | ~seed & mask;
        int slot = SlotStore.currentValue();
        int bits = (0x47a52fb2 | 0x3e3cb8c4) & (~1202007986 | ~1044166852);
        int current = KeySource.value();
        short first = (short) (~key & current | ~current & key);
        // The right-hand side is slot XOR bits, because & binds tighter than ^, so second is a
        // KeySource value XOR slot XOR bits.
        short second = (short) (KeySource.value() ^ (slot | bits) & (~slot | ~bits));
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int value = decoder.lookup(codePoint);
            int offset = count * second;
            // Each code point is mapped through its decoder, reduced by first XOR (count *
            // second), and mapped back to a character.
            codes[count] = decoder.toChar(value - (~first & offset | ~offset & first));
            // (count & 1) + (count | 1) equals count + 1, because a & b plus a | b is a + b; for
            // example, count 2 gives 0 + 3 = 3.
            count = (count & 1) + (count | 1);
        }
        STATIC_TEXT = new String(codes, 0, count);
    }

    /**
     * Returns DefaultSeries when type equals a string built here from StringCursor with keys from
     * SlotStore, and AlternateSeries otherwise; type must not be null because equals is called on
     * it.
     */
    public static ChartSeries create(String type) {
        short first = (short) (SlotStore.currentValue() ^ 0x7541);
        short second = (short) (SlotStore.currentValue() ^ 0x10a9);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // Each character is its lookup value minus (first + count) plus second, so the shift
            // grows by one at each position.
            codes[count] = decoder.toChar(decoder.lookup(codePoint) - (first + count) + second);
            count++;
        }
        return type.equals(new String(codes, 0, count)) ? new DefaultSeries(type) : new AlternateSeries(type);
    }

    @Override
    public String toString() {
        // Starts from label and, for each entry, appends a built piece of text, the entry index,
        // another piece, the value formatted by a DecimalFormat made from a built pattern, and a
        // trailing built string.
        String ret = this.label;
        NumberFormat nf = new DecimalFormat(AesKeyGenerator.decodeString("", (short) (Seeds.currentSeed() ^ 0xffff8192)));
        Iterator<Entry2> it = this.entries.iterator();
        while (it.hasNext()) {
            Entry2 entry = it.next();
            StringBuilder builder = StringBuilders.of(ret,
                    ResourceResolver.decodeString("", (short) (SeedGenerator2.nextValue() ^ 0x19dd))).append(entry.index)
                    .append(ComputeUtils.decode("", (short) (Seeds.currentSeed() ^ 0xffffbb31)))
                    .append(nf.format(entry.value));
            short first = (short) (SlotStore.currentValue() ^ 0x5206);
            short second = (short) (SlotStore.currentValue() ^ 0x2782);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // Here the shift at each position is first + count - second, added to the lookup
                // value.
                codes[count] = decoder.toChar(first + count + decoder.lookup(codePoint) - second);
                count++;
            }
            // ret is replaced on each pass, so the text builds up across entries; with no entries
            // the label is returned as it is, including when it is null.
            ret = builder.append(new String(codes, 0, count)).toString();
        }
        return ret;
    }

    /**
     * Works like the eight-argument overload but also hands aux to attachData, which runs after
     * type is set and before name is set.
     */
    public void addEntry(int index, int type, String name, int curveType, float value, float time, float second, float third, Object aux) {
        this.entries.add(new Entry2(index, value, time, second, third));
        // A curveType of -1 keeps the current mode.
        if (curveType != -1) {
            this.mode = curveType;
        }
        this.type = type;
        attachData(aux);
        this.name = name;
    }

    public Interpolator2 getCurve() {
        return this.curve;
    }

    public float interpolateX(float t) {
        return (float) this.spline.getPosition(t);
    }

    public float getSlope(float t) {
        return (float) this.spline.getVelocity(t);
    }

    public boolean isSpline() {
        return this.mode == 1;
    }

    public void applyTo(ConstraintSet cSet, float t) {
    }

    public void attachData(Object aux) {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void buildSpline(float pos) {
        // An empty list returns at once and leaves any earlier spline and curve in place.
        int points = this.entries.size();
        if (points == 0) {
            return;
        }
        Collections.sort(this.entries, new IndexComparator(this));
        double[] time = new double[points];
        // A points-by-3 array that holds value, second and third for each entry, in sorted order.
        double[][] values = (double[][]) Array.newInstance(Double.TYPE, points, 3);
        this.spline = new MotionSpline(this.type, this.name, this.mode, points);
        int i = 0;
        Iterator<Entry2> it = this.entries.iterator();
        while (it.hasNext()) {
            Entry2 entry = it.next();
            // The interpolator gets each entry time multiplied by 0.01, so time 50 becomes 0.5,
            // while setPoint receives the raw time.
            time[i] = entry.time * 0.01d;
            values[i][0] = entry.value;
            values[i][1] = entry.second;
            values[i][2] = entry.third;
            this.spline.setPoint(i, entry.index, entry.time, entry.second, entry.third, entry.value);
            i++;
        }
        // setup runs only after every point has been set, and pos is passed through unchanged.
        this.spline.setup(pos);
        this.curve = Interpolator2.create(0, time, values);
    }

    public void addEntry(int index, int type, String name, int curveType, float value, float time, float second, float third) {
        this.entries.add(new Entry2(index, value, time, second, third));
        if (curveType != -1) {
            this.mode = curveType;
        }
        this.type = type;
        this.name = name;
    }
}
