/*
 * Text span that adds an optional span value and three margins to what TextSpanBase holds. The
 * margins start as NaN and the span value as null. appendTo writes the base description, then the
 * span value when present, then one segment per margin through appendSegment, each with a label
 * built at run time.
 */
package app.ui;

public class StyledTextSpan extends TextSpanBase {
    public static final String PREFIX;
    /**
     * Like topMargin and rightMargin, NaN until its setter runs; appendTo passes the raw value to
     * appendSegment.
     */
    public float bottomMargin;
    public float rightMargin;
    /**
     * Null unless setSpanValue is called; appendTo writes it only when non-null.
     */
    public SpanValue spanValue;
    public float topMargin;

    static {
        // Builds PREFIX once at class load from two masks mixed with generated values; each code
        // point is shifted down by the offset plus its index and then up by the shift.
        int offsetMask = 0x3af06473 ^ 0xc50fc45c;
        int shiftMask = SeedSource.nextValue() ^ (0x50cf6d25 ^ 0x4db52565);
        short offset = (short) (SeedGenerator.nextValue() ^ offsetMask);
        short shift = (short) (SeedGenerator.nextValue() ^ shiftMask);
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            iArr[i] = forCodePoint.encodeChar(forCodePoint.decodeChar(nextCodePoint) - (offset + i) + shift);
            i++;
        }
        PREFIX = new String(iArr, 0, i);
    }

    public StyledTextSpan(int type, String text) {
        // The text handed to the base constructor is overwritten at the end of this constructor.
        super(type, text);
        this.spanValue = null;
        this.topMargin = Float.NaN;
        this.bottomMargin = Float.NaN;
        this.rightMargin = Float.NaN;
        short nextSeed = (short) (Seeds.nextSeed() ^ (-32033));
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            // Each code point is shifted down by the seed plus its index before being re-encoded.
            iArr[i] = forCodePoint.encodeChar(forCodePoint.decodeChar(nextCodePoint) - (nextSeed + i));
            i++;
        }
        this.text = new String(iArr, 0, i);
    }

    @Override // app.ui.TextSpanBase
    public void appendTo(StringBuilder result) {
        // Base description first, so the span's own fields follow it.
        super.appendTo(result);
        // The span value and its trailing label are written only when a value is set.
        if (this.spanValue != null) {
            result.append(StringDecoderD.decrypt("", (short) (RandomSource2.nextValue() ^ 30104)));
            result.append(this.spanValue);
            short keyOffset = (short) (SeedGenerator2.nextValue() ^ 31068);
            int[] suffix = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int j = 0;
            while (suffixCursor.hasMore()) {
                int codePoint = suffixCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // Each code point is shifted by a repeating StringCrypt.KEY entry XORed with the
                // offset plus its index.
                suffix[j] = decoder.encodeChar(decoder.decodeChar(codePoint) - (StringCrypt.KEY[j % StringCrypt.KEY.length] ^ (keyOffset + j)));
                j++;
            }
            result.append(new String(suffix, 0, j));
        }
        short nextValue = (short) (SeedSource.nextValue() ^ (-21285));
        short nextValue2 = (short) (SeedSource.nextValue() ^ (-1117));
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            iArr[i] = forCodePoint.encodeChar((nextValue + i + forCodePoint.decodeChar(nextCodePoint)) - nextValue2);
            i++;
        }
        // Margins go out in the order top, bottom, right, each with its own label and the raw
        // float, which may still be NaN.
        appendSegment(result, new String(iArr, 0, i), this.topMargin);
        appendSegment(result, ZipEntryVerifier.decryptStringWithKey("", (short) (SeedGenerator2.nextValue() ^ 32687), (short) (SeedGenerator2.nextValue() ^ 12085)), this.bottomMargin);
        appendSegment(result, StringCrypt.decode("", (short) (SeededRandom.nextValue() ^ (-16574))), this.rightMargin);
    }

    public SpanValue getSpanValue() {
        return this.spanValue;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public float getBottomMargin() {
        return this.bottomMargin;
    }

    public void setSpanValue(SpanValue spanValue) {
        this.spanValue = spanValue;
    }

    public float getRightMargin() {
        return this.rightMargin;
    }

    public float getTopMargin() {
        return this.topMargin;
    }

    public void setRightMargin(float rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }
}
