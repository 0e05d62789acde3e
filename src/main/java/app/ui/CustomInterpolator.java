/*
 * Base for time-driven property animators: create turns a name string into one concrete transition
 * and sets its duration, createFromArray wraps keyed data in a SparseTransition, and computeValue
 * advances a cyclic phase for each view. computeValue works on state inherited from
 * InterpolatorBase: helper refills parameters on each call, value holds the current phase,
 * lastTime the previous timestamp, and propertyId the slot where the phase is stored through the
 * accessor. evaluate shapes the phase into the output and subclasses supply isActive. LABEL is
 * computed once, when the class loads.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

public abstract class CustomInterpolator extends InterpolatorBase {
    public static final String LABEL;

    static {
        // LABEL is built by walking the code points of a source string and lowering each one by a
        // 16-bit seed plus its position; the seed comes from two runtime values combined below.
        int enc = BooleanSerializer.nextValue() ^ 0xb7875085;
        int keyPart = PcgRandom.nextValue();
        // ~enc & keyPart | ~keyPart & enc is the bitwise exclusive or of the two values, cut to 16
        // bits by the short cast.
        short seedShortA = (short) (~enc & keyPart | ~keyPart & enc);
        // The array is sized to the source length in chars, which is never less than its number of
        // code points, so every produced entry fits.
        int[] result = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.forCodePoint(codePoint);
            result[idx] = entry.transform(entry.raw(codePoint) - (seedShortA + idx));
            // Adds one to idx with bit operations only.
            int carry = 1;
            while (carry != 0) {
                int sum = idx ^ carry;
                carry = (idx & carry) << 1;
                idx = sum;
            }
        }
        // idx ends equal to the number of code points consumed, so only the filled prefix of
        // result becomes the string.
        LABEL = new String(result, 0, idx);
    }

    /**
     * Two passes pick the instance. The first switch narrows by hash code and confirms with
     * equals, setting c to an index from 0 to 11 or to 65535. The second switch builds the
     * matching class. An unmatched name returns null, including one whose hash matches but whose
     * text does not, and the duration is set only on a real instance.
     */
    public static CustomInterpolator create(String str, long j) {
        char c;
        CustomInterpolator alphaTransition;
        // str.hashCode throws NullPointerException on a null name. Different strings can share a
        // hash code, which is why every case still compares the full text.
        switch (str.hashCode()) {
            case -1249320806:
                if (str.equals(StringDecoder.decode("", (short) (Seeds.nextValue() ^ 0x1c17), (short) (Seeds.nextValue() ^ 0x2d58)))) {
                    c = 0;
                    break;
                }
                // 65535 is the no-match marker. The second switch has no case for it, so it falls
                // to default and yields null.
                c = 65535;
                break;
            case -1249320805: {
                // Each comparison string is rebuilt on every call by shifting the code points of a
                // source string by runtime-derived keys and by their position. The formula differs
                // from case to case, but every case follows this cursor loop.
                short key = (short) (SeedSource.nextValue() ^ 0xffff92ab);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharEntry.forCodePoint(codePoint);
                    codes[length] = entry.transform(key + key + key + length + entry.raw(codePoint));
                    length++;
                }
                if (str.equals(new String(codes, 0, length))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            }
            case -1225497657: {
                short key1 = (short) (SeedMixer.nextValue() ^ 0xffffdf9a);
                short key2 = (short) (SeedMixer.nextValue() ^ 0xfffffdaf);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharEntry.forCodePoint(codePoint);
                    codes[length] = entry.transform(entry.raw(codePoint)
                            - (KeyTable.keys[length % KeyTable.keys.length] ^ length * key2 + key1));
                    length++;
                }
                if (str.equals(new String(codes, 0, length))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            }
            case -1225497656:
                if (str.equals(TextDecoder.decode("", (short) (Seeds2.nextValue() ^ 0xffffc39b)))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1225497655: {
                short key1 = (short) (Seeds.nextValue() ^ 0x5047);
                short key2 = (short) (Seeds.nextValue() ^ 0x3f87);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharEntry.forCodePoint(codePoint);
                    codes[length] = entry.transform(key1 + length + entry.raw(codePoint) + key2);
                    length++;
                }
                if (str.equals(new String(codes, 0, length))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            }
            case -1001078227: {
                short key = (short) (PcgRandom.nextValue() ^ 0xffff8fa0);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharEntry.forCodePoint(codePoint);
                    codes[length] = entry.transform(key + key + length + entry.raw(codePoint));
                    length++;
                }
                if (str.equals(new String(codes, 0, length))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            }
            case -908189618:
                if (str.equals(LabelDecoder.decode("", (short) (PcgRandom.nextValue() ^ 0xffffe5bb)))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case -908189617: {
                short key = (short) (SeedSource.nextValue() ^ 0xfffff6d1);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharEntry.forCodePoint(codePoint);
                    codes[length] = entry.transform(entry.raw(codePoint) - (key + key + length));
                    length++;
                }
                if (str.equals(new String(codes, 0, length))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            }
            case -40300674:
                if (str.equals(NameDecoder.decode("", (short) (Seeds.nextValue() ^ 0x777), (short) (Seeds.nextValue() ^ 0x5df5)))) {
                    // '\b', '\t' and '\n' are the char values 8, 9 and 10, continuing the numeric
                    // sequence of indices.
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case -4379043:
                if (str.equals(TextDecoder.decodeWithKey("", (short) (Seeds2.nextValue() ^ 0xffff83cc), (short) (Seeds2.nextValue() ^ 0xffffd786)))) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case 37232917: {
                short key = (short) (SeedSource.nextValue() ^ 0xffff8531);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharEntry.forCodePoint(codePoint);
                    codes[length] = entry.transform(entry.raw(codePoint)
                            - (KeyTable.keys[length % KeyTable.keys.length] ^ key + length));
                    length++;
                }
                if (str.equals(new String(codes, 0, length))) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            }
            case 92909918: {
                short key = (short) (Seeds.nextValue() ^ 0x26ad);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharEntry.forCodePoint(codePoint);
                    codes[length] = entry.transform((key ^ length) + entry.raw(codePoint));
                    length++;
                }
                if (str.equals(new String(codes, 0, length))) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            }
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                alphaTransition = new AlphaTransition();
                break;
            case 1:
                alphaTransition = new AlphaTransition2();
                break;
            case 2:
                alphaTransition = new ScaleTransition2();
                break;
            case 3:
                alphaTransition = new BounceTransition();
                break;
            case 4:
                alphaTransition = new SkewTransition();
                break;
            case 5:
                alphaTransition = new AlphaTransition3();
                break;
            case 6:
                alphaTransition = new PathTransition();
                break;
            case 7:
                alphaTransition = new TranslateTransition();
                break;
            // These char literals match the indices 8 to 10 set in the first switch.
            case '\b':
                alphaTransition = new ClickRepeater();
                break;
            case '\t':
                alphaTransition = new AlphaTransition4();
                break;
            case '\n':
                alphaTransition = new AutoScroller();
                break;
            case 11:
                alphaTransition = new ProgressUpdater();
                break;
            default:
                alphaTransition = null;
                break;
        }
        // j reaches setDuration unchanged. On a null result nothing is configured and null is
        // returned.
        if (alphaTransition != null) {
            alphaTransition.setDuration(j);
        }
        return alphaTransition;
    }

    /**
     * No name lookup happens here: each call builds a new SparseTransition from the name and the
     * sparse array.
     */
    public static CustomInterpolator createFromArray(String str, SparseArray<TargetHolder2> sparseArray) {
        return new SparseTransition(str, sparseArray);
    }

    /**
     * f is used only by helper.configure, which refreshes parameters. Index 0 is used as
     * amplitude, 1 as frequency in cycles per second and 2 as offset. Given the 1e-9 factor below,
     * j is a timestamp in nanoseconds.
     */
    public float computeValue(float f, long j, View view, PropertyAccessor propertyAccessor) {
        this.helper.configure(f, this.parameters);
        float frequency = this.parameters[1];
        // With zero frequency the phase is frozen: the offset is returned and changed is cleared,
        // with no property read or write and no update of lastTime.
        if (frequency == 0.0f) {
            this.changed = false;
            return this.parameters[2];
        }
        // A NaN phase means none has been set yet, so it is seeded from the view's stored
        // property, falling back to 0 when that is NaN as well.
        if (Float.isNaN(this.value)) {
            this.value = propertyAccessor.read(view, this.propertyId, 0);
            if (Float.isNaN(this.value)) {
                this.value = 0.0f;
            }
        }
        // Elapsed nanoseconds times 1e-9 gives seconds, and times frequency gives cycles; % 1.0
        // keeps only the fractional cycle. Example: phase 0.25, 500000000 ns elapsed and frequency
        // 2 give 0.25 + 1.0 = 1.25, stored as 0.25. A negative elapsed time can leave a negative
        // remainder.
        this.value = (float) (((this.value + ((j - this.lastTime) * 1.0E-9d * frequency)) % 1.0d));
        // The phase is also written onto the view, so a later read through the accessor resumes
        // from it.
        propertyAccessor.write(view, this.propertyId, 0, this.value);
        this.lastTime = j;
        float amplitude = this.parameters[0];
        // Example: amplitude 3, offset 1 and evaluate returning 0.5 give 0.5 * 3 + 1 = 2.5.
        float value = (evaluate(this.value) * amplitude) + this.parameters[2];
        this.changed = !(amplitude == 0.0f && frequency == 0.0f);
        return value;
    }

    /**
     * Subclasses decide from the view, f, the timestamp j and the accessor whether the animation
     * is still running.
     */
    public abstract boolean isActive(View view, float f, long j, PropertyAccessor propertyAccessor);

}
