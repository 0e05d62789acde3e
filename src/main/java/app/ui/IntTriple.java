/*
 * An immutable version number made of major, minor and patch parts. Equality checks the three
 * parts against any Version4 through its getters, so an IntTriple can equal another Version4
 * subclass with the same numbers. The hash code mixes the parts with a fixed multiplier, and
 * toString joins the three numbers with generated text pieces between them.
 */
package app.ui;

public final class IntTriple extends Version4 {
    public final int major;
    public final int minor;
    public final int patch;

    public IntTriple(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The check is against Version4, not IntTriple, so the comparison reads the other object
        // through getMajor, getMinor and getPatch rather than its fields.
        if (o instanceof Version4) {
            final Version4 version4 = (Version4) o;
            if (this.major == version4.getMajor() && this.minor == version4.getMinor()
                    && this.patch == version4.getPatch()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in one part and then multiplies by 1000003, so swapping minor and patch
        // usually gives a different hash; int overflow simply wraps.
        return ((this.major ^ 1000003) * 1000003 ^ this.minor) * 1000003 ^ this.patch;
    }

    @Override
    public String toString() {
        // Both values are drawn from the shared Seeds sequence, so every call advances it, and the
        // order of these calls decides the key and offset.
        short firstKey = (short) (Seeds.nextSeed() ^ 0xffffa470);
        short firstOffset = (short) (Seeds.nextSeed() ^ 0xffff9085);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.next();
            GlyphCodec codec = GlyphCodec.forChar(codePoint);
            // Each code point is shifted by the key, its position and the offset, then re-encoded
            // by a codec picked for that character.
            firstChars[firstLength] = codec.encode(firstKey + firstLength + codec.decode(codePoint) + firstOffset);
            firstLength++;
        }
        String first = new String(firstChars, 0, firstLength);
        // The major number follows the first generated piece.
        StringBuilder builder = new StringBuilder(first).append(this.major);
        short secondKey = (short) (SeedGenerator2.nextState() ^ 0x2d69);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.next();
            GlyphCodec codec = GlyphCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            // Here the shift also mixes in a StringKeys.KEY entry chosen by position modulo the
            // table length.
            secondChars[secondLength] = codec.encode((StringKeys.KEY[secondLength % StringKeys.KEY.length] ^ secondKey + secondKey + secondLength) + decoded);
            secondLength++;
        }
        // The minor number follows the second piece.
        StringBuilder withMinor = builder.append(new String(secondChars, 0, secondLength)).append(this.minor);
        short thirdKey = (short) (PcgRandom.nextState() ^ 0xffffea89);
        short thirdStep = (short) (PcgRandom.nextState() ^ 0xfffffc3f);
        int[] thirdChars = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdLength = 0;
        while (thirdCursor.hasNext()) {
            int codePoint = thirdCursor.next();
            GlyphCodec codec = GlyphCodec.forChar(codePoint);
            thirdChars[thirdLength] = codec.encode(codec.decode(codePoint)
                    - (StringKeys.KEY[thirdLength % StringKeys.KEY.length] ^ thirdLength * thirdStep + thirdKey));
            thirdLength++;
        }
        StringBuilder withSeparator = withMinor.append(new String(thirdChars, 0, thirdLength));
        int patchValue = this.patch;
        // TextConcat.finish appends one more label decoded with a Seeds-derived key and then the
        // patch number.
        return TextConcat.finish(withSeparator, LabelDecoder.decode("", (short) (Seeds.nextSeed() ^ 0xffffb6f6)), patchValue);
    }

    @Override
    public int getMinor() {
        return this.minor;
    }

    @Override
    public int getMajor() {
        return this.major;
    }

    @Override
    public int getPatch() {
        return this.patch;
    }
}
