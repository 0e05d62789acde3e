/*
 * Immutable value holding a token, a sensitivity range, an exposure range and a bit depth, read
 * through the IntRangeSpec getters. Equality and hashing cover all four fields, and equals accepts
 * any IntRangeSpec, so instances compare by value against other implementations too. toBuilder
 * wraps this instance in a DialogBuilder.
 */
package app.ui;

import android.util.Range;

public final class FilterRangeKey extends IntRangeSpec {

    public final Token token;
    public final Range<Integer> sensitivityRange;
    public final Range<Integer> exposureRange;
    public final int bitDepth;

    /**
     * The extra Placeholder11 argument is ignored; the other four arguments are forwarded to the
     * main constructor.
     */
    public FilterRangeKey(Token token, Range range, Range range2, int i, Placeholder11 placeholder11) {
        this(token, range, range2, i);
    }

    @Override
    public boolean equals(Object o) {
        // Reads the other object through its getters rather than its fields, so equality holds
        // with any IntRangeSpec carrying equal values; bit depth is compared with == as a
        // primitive.
        return o == this || ((o instanceof IntRangeSpec) && this.token.equals(((IntRangeSpec) o).getToken()) && this.sensitivityRange.equals(((IntRangeSpec) o).getSensitivityRange()) && this.exposureRange.equals(((IntRangeSpec) o).getExposureRange()) && this.bitDepth == ((IntRangeSpec) o).bitDepth());
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order, multiplying by 1000003 and XOR-ing in each next hash,
        // so swapping the two ranges changes the result; the same four fields feed both this hash
        // and equals.
        return (((((1000003 * (this.token.hashCode() ^ 1000003)) ^ this.sensitivityRange.hashCode()) * 1000003) ^ this.exposureRange.hashCode()) * 1000003) ^ this.bitDepth;
    }

    @Override
    public String toString() {
        // Appends label text from the helper decoders between the token, the sensitivity range and
        // the exposure range.
        StringBuilder append = new StringBuilder(CacheUtils.decodeWithOffset("", (short) (SeedGenerator.seed() ^ (-18000)), (short) (SeedGenerator.seed() ^ (-11731)))).append(this.token).append(ZipEntryVerifier.decodeRange("", (short) (SeedGenerator.seed() ^ (-13112)), (short) (SeedGenerator.seed() ^ (-4837)))).append(this.sensitivityRange).append(StringCrypt.decode("", (short) (SeedGenerator.seed() ^ (-28998)))).append(this.exposureRange);
        short seed = (short) (Seeds.seed() ^ (-10674));
        // Each loop maps the code points of its source string through CharCodec with a
        // seed-derived shift; the array is sized by char count, which is never less than the
        // code-point count, and only the filled part is turned into a String.
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharCodec entry = CharCodec.lookup(nextCodePoint);
            iArr[i] = entry.encode(entry.decode(nextCodePoint) - (seed ^ i));
            i++;
        }
        StringBuilder append2 = append.append(new String(iArr, 0, i));
        int i2 = this.bitDepth;
        short seed2 = (short) (SeedGenerator2.seed() ^ 27579);
        int[] iArr2 = new int["".length()];
        StringCursor stringCursor2 = new StringCursor("");
        int i3 = 0;
        while (stringCursor2.hasNext()) {
            int nextCodePoint2 = stringCursor2.nextCodePoint();
            CharCodec entry2 = CharCodec.lookup(nextCodePoint2);
            iArr2[i3] = entry2.encode(seed2 + seed2 + i3 + entry2.decode(nextCodePoint2));
            i3++;
        }
        // Appends the last label and then the bit depth as an int.
        return StringHelper.appendStringAndInt(append2, new String(iArr2, 0, i3), i2);
    }

    @Override // app.ui.IntRangeSpec
    public Range<Integer> getExposureRange() {
        return this.exposureRange;
    }

    @Override // app.ui.IntRangeSpec
    public Range<Integer> getSensitivityRange() {
        return this.sensitivityRange;
    }

    @Override // app.ui.IntRangeSpec
    public int bitDepth() {
        return this.bitDepth;
    }

    @Override // app.ui.IntRangeSpec
    public Token getToken() {
        return this.token;
    }

    @Override // app.ui.IntRangeSpec
    public ConfigBuilder toBuilder() {
        return new DialogBuilder(this, null);
    }

    public FilterRangeKey(Token token, Range<Integer> range, Range<Integer> range2, int i) {
        this.token = token;
        this.sensitivityRange = range;
        this.exposureRange = range2;
        this.bitDepth = i;
    }
}
