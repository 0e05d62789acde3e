/*
 * Walks a string limited to ISO-8859-1 characters and builds an output buffer alongside it. The
 * constructor converts the input byte by byte. It throws IllegalArgumentException at the first
 * character that cannot be encoded; otherwise it stores the converted text as source. Reads use
 * position, bounded by limit(), which leaves out trailingCount characters at the end. ensureBuffer
 * creates the ConfigBase lazily from the current side and marks.
 */
package app.ui;

import java.nio.charset.StandardCharsets;

public final class TokenScanner2 {
    public ConfigBase charBuffer;
    public int mark;
    public final StringBuilder output;
    public int position;
    public final String source;
    public BarSide side;
    public int trailingCount;
    public IntPoint2 markFrom;
    public IntPoint2 markTo;

    public String getSource() {
        return this.source;
    }

    public int getMark() {
        return this.mark;
    }

    public void setSide(BarSide barSide) {
        this.side = barSide;
    }

    public void setMark(int i) {
        this.mark = i;
    }

    public void clearMark() {
        this.mark = -1;
    }

    public void setTrailingCount(int i) {
        this.trailingCount = i;
    }

    public TokenScanner2(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int index = 0; index < bytes.length; index++) {
            // The & 255 turns the signed byte back into 0..255, so a byte such as 0xE9 becomes the
            // char U+00E9, not a negative value.
            char next = (char) (bytes[index] & 255);
            // Characters outside ISO-8859-1 are encoded as '?' and rejected
            if (next == '?' && str.charAt(index) != '?') {
                short value = (short) (Seeds.value() ^ 0xffffb52a);
                short value2 = (short) (Seeds.value() ^ 0xffff8f5c);
                int[] iArr = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int i = 0;
                while (stringCursor.hasNext()) {
                    int nextCodePoint = stringCursor.nextCodePoint();
                    CharEntry entryFor = CharDecoder.entryFor(nextCodePoint);
                    // Each code point's key is reduced by the position times value2, XORed with
                    // value, to form the exception message.
                    iArr[i] = entryFor.decode(entryFor.keyOf(nextCodePoint) - ((i * value2) ^ value));
                    i++;
                }
                throw new IllegalArgumentException(new String(iArr, 0, i));
            }
            sb.append(next);
        }
        this.source = sb.toString();
        this.side = BarSide.DEFAULT;
        this.output = new StringBuilder(str.length());
        // -1 means no mark is set; clearMark restores this state.
        this.mark = -1;
    }

    private int limit() {
        // For example, source length 10 and trailingCount 2 give limit 8, so hasMore turns false
        // at position 8 and remaining() is 8 minus position.
        return this.source.length() - this.trailingCount;
    }

    public boolean hasMore() {
        return this.position < limit();
    }

    public int remaining() {
        return limit() - this.position;
    }

    public char peekChar() {
        // There is no bounds check: a position at or past the source length throws
        // StringIndexOutOfBoundsException.
        return this.source.charAt(this.position);
    }

    public char readChar() {
        return this.source.charAt(this.position);
    }

    public void append(String str) {
        this.output.append(str);
    }

    public void appendChar(char c) {
        this.output.append(c);
    }

    public int outputLength() {
        return this.output.length();
    }

    public ConfigBase getCharBuffer() {
        return this.charBuffer;
    }

    public void ensureBuffer(int i) {
        ConfigBase cfg = this.charBuffer;
        // Rebuilds only when there is no buffer or the request exceeds its capacity. A smaller
        // request keeps the existing buffer, even if side or the marks changed since it was made.
        if (cfg == null || i > cfg.capacity()) {
            this.charBuffer = ConfigBase.create(i, this.side, this.markFrom, this.markTo, true);
        }
    }

    public void ensureCapacity() {
        // Sizes the buffer to the number of chars appended to output so far.
        ensureBuffer(outputLength());
    }

    public void clearCharBuffer() {
        this.charBuffer = null;
    }

    public void setMarks(IntPoint2 from, IntPoint2 to) {
        this.markFrom = from;
        this.markTo = to;
    }

    public StringBuilder getOutput() {
        return this.output;
    }
}
