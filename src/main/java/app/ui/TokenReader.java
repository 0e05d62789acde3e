/*
 * Character-by-character matcher that decides which of three token spellings the input holds. The
 * constructor builds the three candidate char arrays at run time. consume is then called once per
 * input char: the first char picks a candidate, each following char is checked against it at the
 * same position, and onEnd fires when the candidate's last char matches. After input ends,
 * getState, throwUnexpected and failWithRest read the final state. The last two throw
 * TokenParseException, with the unread remainder in the message, when the state is not one they
 * accept.
 */
package app.ui;

public class TokenReader extends Segment2 {

    /**
     * This candidate wins over the other two when they share an opening char, because consume
     * tests it first.
     */
    public char[] firstChars;

    public char[] secondChars;

    public char[] thirdChars;

    /**
     * Index of the next char to compare; consume increments it on every call, whether or not the
     * char matched.
     */
    public int position = 0;

    public TokenState state = TokenState.INITIAL;

    public TokenReader(char[] data) {
        super(data);
        final short shift = (short) (SeedSource.currentSeed() ^ 0xffff92c4);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            final int codePoint = reader.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            // Each code point's value is lowered by three times the shift plus its index, and the
            // result becomes firstChars.
            codes[i] = codec.toCodePoint(codec.toValue(codePoint) - (shift + shift + shift + i));
            i++;
        }
        firstChars = new String(codes, 0, i).toCharArray();

        final short mask = (short) (SeedSource.currentSeed() ^ 0xffffce02);
        final short factor = (short) (SeedSource.currentSeed() ^ 0xfffffbf6);
        final int[] codes2 = new int["".length()];
        final CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasMore()) {
            final int codePoint = reader2.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            // By operator precedence, the amount subtracted is (i2 * factor) ^ mask.
            codes2[i2] = codec.toCodePoint(codec.toValue(codePoint) - (i2 * factor ^ mask));
            i2++;
        }
        secondChars = new String(codes2, 0, i2).toCharArray();

        final short offset = (short) (Seeds.currentSeed() ^ 0xffffb615);
        final short offset2 = (short) (Seeds.currentSeed() ^ 0xffff96a0);
        final int[] codes3 = new int["".length()];
        final CodePointReader reader3 = new CodePointReader("");
        int i3 = 0;
        while (reader3.hasMore()) {
            final int codePoint = reader3.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            // The value minus (offset + i3), plus offset2, gives thirdChars.
            codes3[i3] = codec.toCodePoint(codec.toValue(codePoint) - (offset + i3) + offset2);
            i3++;
        }
        thirdChars = new String(codes3, 0, i3).toCharArray();
    }

    /**
     * Static factory typed as Segment2, so callers need not name TokenReader.
     */
    public static Segment2 create(char[] data) {
        return new TokenReader(data);
    }

    public boolean consume(char c, long begin) {
        boolean consumed = false;

        // Ordinal 0 is the initial state; 1, 2 and 3 follow the first, second and third token.
        switch (state.ordinal()) {

            case 0:
                // Test order settles ties, since a char that matches several candidates here
                // selects the first one tested. With no match, the state stays INITIAL but
                // position still advances, so the next char is compared at index 1.
                if (firstChars[position] == c) {
                    state = TokenState.FIRST;
                    consumed = true;

                } else if (secondChars[position] == c) {
                    state = TokenState.SECOND;
                    consumed = true;

                } else if (thirdChars[position] == c) {
                    state = TokenState.LAST;
                    consumed = true;
                }
                break;

            // Each later char is compared at the same index in the chosen candidate, and a
            // mismatch only returns false while the state stays put. Once position passes the
            // candidate's last index, another call throws ArrayIndexOutOfBoundsException, so
            // callers must stop feeding chars.
            case 1:
                if (firstChars[position] == c) {
                    consumed = true;

                    // The completing match reports begin to onEnd; for a three-char candidate,
                    // this fires on the call where position is 2.
                    if (position + 1 == firstChars.length) {
                        onEnd(begin);
                    }
                }
                break;

            case 2:
                if (secondChars[position] == c) {
                    consumed = true;

                    if (position + 1 == secondChars.length) {
                        onEnd(begin);
                    }
                }
                break;

            case 3:
                if (thirdChars[position] == c) {
                    consumed = true;

                    if (position + 1 == thirdChars.length) {
                        onEnd(begin);
                    }
                }
                break;
        }

        // Runs after every branch, including mismatches, so position equals the number of consume
        // calls that have completed.
        position++;

        return consumed;
    }

    public boolean throwUnexpected() throws TokenParseException {
        // Only the LAST state passes; every other state, INITIAL included, reaches the throw
        // below, so this method never returns false.
        if (state == TokenState.LAST) {
            return true;
        }

        final short shift = (short) (SeedState.currentSeed() ^ 0x58df);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            final int codePoint = reader.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[i] = codec.toCodePoint(codec.toValue(codePoint)
                    - (KeyTable.key[i % KeyTable.key.length] ^ shift + i));
            i++;
        }
        final String prefix = new String(codes, 0, i);
        // The unread input from remainder() sits between the two run-time fragments of the
        // message.
        final StringBuilder builder = new StringBuilder(prefix).append(remainder());

        final short offset = (short) (SeedTable.currentSeed() ^ 0x1f2a);
        final short offset2 = (short) (SeedTable.currentSeed() ^ 0x828);
        final int[] codes2 = new int["".length()];
        final CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasMore()) {
            final int codePoint = reader2.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            codes2[i2] = codec.toCodePoint(offset + i2 + codec.toValue(codePoint) - offset2);
            i2++;
        }
        final String message = builder.append(new String(codes2, 0, i2)).toString();
        // The exception carries this reader as well as the message.
        throw new TokenParseException(message, this);
    }

    public TokenState getState() {
        return state;
    }

    /**
     * Describes the reader; in debug mode the remainder is wrapped in extra text.
     *
     * @return a description (string) of the reader.
     */
    @Override
    public String describe() {
        if (ParserConfig.DEBUG) {
            final short shift = (short) (SeedGenerator2.currentSeed() ^ 0x184d);
            final short factor = (short) (SeedGenerator2.currentSeed() ^ 0x5f8e);
            final int[] codes = new int["".length()];
            final CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                final int codePoint = reader.nextCodePoint();
                final GlyphCodec codec = GlyphCodec.of(codePoint);
                final int value = codec.toValue(codePoint);
                // Xor binds looser than +, so the amount added is key[i % length] ^ (shift + shift
                // + i * factor).
                codes[i] = codec.toCodePoint((KeyTable.key[i % KeyTable.key.length] ^ shift + shift + i * factor) + value);
                i++;
            }
            final String prefix = new String(codes, 0, i);
            return new StringBuilder(prefix)
                    .append(remainder())
                    .append(KeyTable.decodeText("", (short) (SeedTable.currentSeed() ^ 0x4ac7)))
                    .toString();
        } else {
            return remainder();
        }
    }

    /**
     * Describes the reader, preceded by the range text for {@code first}.
     *
     * @return a description (string) of the reader.
     */
    @Override
    public String describeRange(int first, int second) {
        final StringBuilder sbr = new StringBuilder();
        // appendRange writes into the builder before remainder() is appended, which sets the order
        // of the output.
        appendRange(sbr, first);

        return sbr.append(remainder()).toString();
    }

    /**
     * Returns true after the first token and false after the second one.
     *
     * @return whether the first token was matched.
     * @throws TokenParseException if neither the first nor the second token was matched.
     */
    public boolean failWithRest() throws TokenParseException {
        // INITIAL and LAST both fall through to the throw, so a reader in the LAST state counts as
        // a failure here.
        if (state == TokenState.FIRST) {
            return true;
        }

        if (state == TokenState.SECOND) {
            return false;
        }

        final String prefix = KeyTable.decode("", (short) (SeededRandom.currentSeed() ^ 0xffffacb3));
        final StringBuilder builder = new StringBuilder(prefix).append(remainder());
        final short mask = (short) (SeedValue.currentSeed() ^ 0xffffaee1);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            final int codePoint = reader.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            // Each value is raised by mask ^ i before being mapped back to a code point.
            codes[i] = codec.toCodePoint((mask ^ i) + codec.toValue(codePoint));
            i++;
        }
        final String message = builder.append(new String(codes, 0, i)).toString();
        throw new TokenParseException(message, this);
    }
}
