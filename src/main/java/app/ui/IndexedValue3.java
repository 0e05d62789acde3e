/*
 * Immutable pairing of an index with a non-null CodedException2 that provides PreviewCallback's
 * accessors with value semantics. Because the constructor refuses a null error, equals, hashCode
 * and toString use the error without null checks.
 */
package app.ui;

public final class IndexedValue3 extends PreviewCallback {
    public final CodedException2 error;
    public final int index;

    @Override // app.ui.PreviewCallback
    public int getIndex() {
        return this.index;
    }

    @Override // app.ui.PreviewCallback
    public CodedException2 getError() {
        return this.error;
    }

    public IndexedValue3(int index, CodedException2 error) {
        this.index = index;
        // A null error is refused with a NullPointerException whose message is decoded just below,
        // so after construction the error field is never null.
        if (error == null) {
            // Decodes the exception message.
            short base = (short) (SlotStore.nextValue() ^ 0x304f);
            short step = (short) (SlotStore.nextValue() ^ 0x732b);
            int[] messageChars = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The subtraction removes an offset made from a position-cycled KeyTable entry
                // XORed with position times step plus base.
                messageChars[length] = mapper.toCodePoint(mapper.toValue(codePoint)
                        - (KeyTable.VALUES[length % KeyTable.VALUES.length] ^ length * step + base));
                length++;
            }
            throw new NullPointerException(new String(messageChars, 0, length));
        }
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any PreviewCallback can compare equal, judged through its getters, so another
        // implementation with the same index and an equal error matches.
        if (obj instanceof PreviewCallback) {
            PreviewCallback previewCallback = (PreviewCallback) obj;
            return this.index == previewCallback.getIndex() && this.error.equals(previewCallback.getError());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the index and the error's hash with the multiplier 1000003 in int arithmetic,
        // where overflow wraps silently. An equal index and error always give an equal hash.
        return ((this.index ^ 1000003) * 1000003) ^ this.error.hashCode();
    }

    @Override
    public String toString() {
        // The text is built in this order: a decoded label, the index, decoded middle text, the
        // error's string form and a decoded suffix.
        StringBuilder builder = new StringBuilder(RuntimeChecks.decodeLabel("",
                (short) (RandomSource2.nextValue() ^ 0x7d73))).append(this.index);
        // Decodes the text placed between the index and the error.
        short base = (short) (SeedSource.nextValue() ^ 0xffffc007);
        short step = (short) (SeedSource.nextValue() ^ 0xffff8401);
        int[] middleChars = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            middleChars[length] = mapper.toCodePoint((length * step ^ base) + mapper.toValue(codePoint));
            length++;
        }
        return builder.append(new String(middleChars, 0, length)).append(this.error)
                .append(RuntimeChecks.decodeString("", (short) (SeededRandom.nextValue() ^ 0xffff8eb3),
                        (short) (SeededRandom.nextValue() ^ 0xffffcb85))).toString();
    }
}
