/*
 * Collects a width range, height range, width, height and count, either through chained setters or
 * by copying them from a DisplayInfo, and then turns them into a SizeRange in build. Every setter
 * returns the builder itself, so calls can be chained in any order; only build needs all five
 * values to be present. The two range setters reject null immediately. The three integer fields
 * start null under the no-argument constructor and can be filled only by their int setters or by
 * the copying constructor.
 */
package app.ui;

import android.util.Range;

public final class ConfigBuilder3 extends RangeIterator {
    public Range<Integer> widthRange;
    public Range<Integer> heightRange;
    /**
     * These are boxed so that null can mark a value that was never set; build checks each one
     * before unboxing it.
     */
    public Integer width;
    public Integer height;
    public Integer count;

    /**
     * Copies all five values from displayInfo. A builder seeded this way passes build's checks
     * whenever displayInfo returns non-null values, and later setter calls override individual
     * fields.
     */
    public ConfigBuilder3(DisplayInfo displayInfo) {
        widthRange = displayInfo.getWidthRange();
        width = displayInfo.getWidth();
        height = displayInfo.getHeight();
        heightRange = displayInfo.getHeightRange();
        count = displayInfo.getCount();
    }

    /**
     * The token argument is not used, so this behaves exactly like the single-argument
     * constructor.
     */
    public ConfigBuilder3(DisplayInfo displayInfo, BuilderToken token) {
        this(displayInfo);
    }

    /**
     * Leaves every field null, so all five must be set before build can succeed.
     */
    public ConfigBuilder3() {
    }

    @Override
    public DisplayInfo build() {
        // Gathers one fragment of text for each missing field; an empty result at the end means
        // every field was set.
        String string;
        if (widthRange == null) {
            // Decodes an embedded string
            short next = (short) (RandomSource2.next() ^ 0x4961);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder forCode = CharDecoder.forCode(nextCodePoint);
                iArr[i] = forCode.mapCode(forCode.offset(nextCodePoint) - (next ^ i));
                i++;
            }
            string = new String(iArr, 0, i);
        } else {
            // A widthRange that is already set adds nothing, so the accumulator starts empty.
            string = "";
        }
        if (width == null) {
            string = StringOps.append(string, IntOps.decode("", (short) (Seeds.next() ^ -14404)));
        }
        if (height == null) {
            short next = (short) (PcgRandom.next() ^ -30700);
            short next2 = (short) (PcgRandom.next() ^ -27678);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder forCode = CharDecoder.forCode(nextCodePoint);
                iArr[i] = forCode.mapCode(forCode.offset(nextCodePoint) + next2 + next + i);
                i++;
            }
            string = StringOps.append(string, new String(iArr, 0, i));
        }
        if (heightRange == null) {
            // Decodes an embedded string with a rolling XOR key
            short next = (short) (SeededRandom.next() ^ 0xffffde73);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder forCode = CharDecoder.forCode(nextCodePoint);
                int offset = forCode.offset(nextCodePoint);
                iArr[i] = forCode.mapCode((XorKeys.keys[i % XorKeys.keys.length] ^ next + next + i) + offset);
                i++;
            }
            string = StringOps.append(string, new String(iArr, 0, i));
        }
        if (count == null) {
            string = StringOps.append(string, CryptoUtils.decodeString("", (short) (PcgRandom.next() ^ -3120), (short) (PcgRandom.next() ^ -7969)));
        }
        // Any appended fragment means at least one field is missing. The exception message joins a
        // fixed prefix with all the fragments, so every missing field is reported in one throw
        // rather than one per call.
        if (!string.isEmpty()) {
            short next = (short) (SeededRandom.next() ^ 0xffffc3ea);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder forCode = CharDecoder.forCode(nextCodePoint);
                iArr[i] = forCode.mapCode(next + next + next + i + forCode.offset(nextCodePoint));
                i++;
            }
            throw new IllegalStateException(new String(iArr, 0, i) + string);
        }
        // This point is reached only when all five fields are non-null, so none of the intValue
        // calls can throw; the trailing null is passed through to SizeRange unchanged.
        return new SizeRange(this.widthRange, this.width.intValue(), this.height.intValue(), this.heightRange, this.count.intValue(), null);
    }

    /**
     * Overwrites any earlier value and returns this builder for chaining; the int setters cannot
     * receive null.
     */
    @Override
    public RangeIterator setWidth(int i) {
        this.width = Integer.valueOf(i);
        return this;
    }

    @Override
    public RangeIterator setCount(int i) {
        this.count = Integer.valueOf(i);
        return this;
    }

    @Override
    public RangeIterator setHeightRange(Range<Integer> range) {
        // Unlike the int setters, a range is checked when it is set, so a null range fails here
        // instead of later in build.
        if (range == null) {
            throw new NullPointerException(TextDecoder.decodeString("", (short) (SlotStore.next() ^ 0x5f42), (short) (SlotStore.next() ^ 31868)));
        }
        this.heightRange = range;
        return this;
    }

    @Override
    public RangeIterator setHeight(int i) {
        this.height = Integer.valueOf(i);
        return this;
    }

    @Override
    public RangeIterator setWidthRange(Range<Integer> range) {
        // Same rule as setHeightRange: a null range throws NullPointerException with its own
        // message, and the field keeps its previous value.
        if (range == null) {
            short next = (short) (SlotStore.next() ^ 0x657c);
            short next2 = (short) (SlotStore.next() ^ 0x5d4e);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder forCode = CharDecoder.forCode(nextCodePoint);
                iArr[i] = forCode.mapCode((i * next2 ^ next) + forCode.offset(nextCodePoint));
                i++;
            }
            throw new NullPointerException(new String(iArr, 0, i));
        }
        this.widthRange = range;
        return this;
    }
}
