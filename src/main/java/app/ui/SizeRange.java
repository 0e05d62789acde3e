/*
 * Immutable value that holds two integer ranges and three int counts for a display configuration.
 * Equality and hashing cover all five values and accept any DisplayInfo whose getters return the
 * same results. toString puts a decoded label before each field.
 */
package app.ui;

import android.util.Range;

public final class SizeRange extends DisplayInfo {

    public final Range<Integer> fontRange;

    public final int lineCount;

    public final int minCount;

    public final Range<Integer> widthRange;

    public final int depth;

    /**
     * The marker argument is ignored; this overload only forwards to the five-value constructor.
     */
    public SizeRange(Range range, int i, int i2, Range range2, int i3, Placeholder9 marker) {
        this(range, i, i2, range2, i3);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the other object's getters rather than its fields, so another
        // DisplayInfo implementation with equal values counts as equal.
        if (obj instanceof DisplayInfo) {
            DisplayInfo other = (DisplayInfo) obj;
            if (this.fontRange.equals(other.getFontRange()) && this.lineCount == other.getLineCount()
                    && this.minCount == other.getMinCount() && this.widthRange.equals(other.getWidthRange())
                    && this.depth == other.getDepth()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in the next field and multiplies by 1000003, wrapping around as an int.
        // For example, a fontRange hash of 0 gives 0 ^ 1000003 = 1000003, and 1000003 * 1000003 =
        // 1000006000009 wraps to -721379959.
        return ((((((((this.fontRange.hashCode() ^ 1000003) * 1000003) ^ this.lineCount) * 1000003) ^ this.minCount) * 1000003) ^ this.widthRange.hashCode()) * 1000003) ^ this.depth;
    }

    @Override
    public String toString() {
        // Fields appear in the order fontRange, lineCount, minCount, widthRange, depth, each
        // preceded by a label from a decoding helper keyed by seed values.
        StringBuilder builder = new StringBuilder(ZipEntryVerifier.decode("",
                (short) (SeedSource.next() ^ 0xffffcca7), (short) (SeedSource.next() ^ 0xffffae76))).append(this.fontRange)
                .append(StringCrypt.decode("", (short) (Seeds.next() ^ 0xffffad19)))
                .append(this.lineCount)
                .append(CryptoUtil.decode("", (short) (SlotStore.mask() ^ 0xd28))).append(this.minCount);
        // the remaining labels are stored encoded and decoded code point by code point
        short s = (short) (SeedTable.next() ^ 0x6ea8);
        int[] iArr = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Each code point is shifted by twice the seed plus its position, so equal encoded
            // characters decode differently at different positions.
            iArr[i] = decoder.toChar(s + s + i + decoder.toIndex(codePoint));
            i++;
        }
        StringBuilder builder1 = builder.append(new String(iArr, 0, i)).append(this.widthRange);
        short s1 = (short) (SeedGenerator.next() ^ 0xffffb5f0);
        short s2 = (short) (SeedGenerator.next() ^ 0xffffe2b3);
        int[] iArr2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int i1 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Uses the same scheme, but adds the two seeds instead of doubling one.
            iArr2[i1] = decoder.toChar(s1 + i1 + decoder.toIndex(codePoint) + s2);
            i1++;
        }
        StringBuilder builder2 = builder1.append(new String(iArr2, 0, i1));
        int i2 = this.depth;
        // StringHelper.finish receives the builder, the last label and depth, and produces the
        // final string.
        return StringHelper.finish(builder2, CacheUtils.decode("", (short) (SeedGenerator.next() ^ 0xffff831a)), i2);
    }

    @Override // app.ui.DisplayInfo
    public Range<Integer> getFontRange() {
        return this.fontRange;
    }

    @Override // app.ui.DisplayInfo
    public int getDepth() {
        return this.depth;
    }

    @Override // app.ui.DisplayInfo
    public Range<Integer> getWidthRange() {
        return this.widthRange;
    }

    @Override // app.ui.DisplayInfo
    public int getMinCount() {
        return this.minCount;
    }

    @Override // app.ui.DisplayInfo
    public DisplayInfoBuilder toBuilder() {
        // Passes this instance so the builder starts from the current values; the second argument
        // is null.
        return new ConfigBuilder3(this, null);
    }

    @Override // app.ui.DisplayInfo
    public int getLineCount() {
        return this.lineCount;
    }

    /**
     * Callers must pass non-null ranges, since equals and hashCode call methods on both of them.
     */
    public SizeRange(Range<Integer> range, int i, int i2, Range<Integer> range2, int i3) {
        this.fontRange = range;
        this.lineCount = i;
        this.minCount = i2;
        this.widthRange = range2;
        this.depth = i3;
    }
}
