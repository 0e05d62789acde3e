package app.ui;

public final class CharCodec extends TextEncoder {
    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public int encodeChar(char ch, StringBuilder builder) {
        if (ch == ' ') {
            builder.append('\u0003');
            return 1;
        }
        if (ch >= '0' && ch <= '9') {
            builder.append((char) (ch - 44));
            return 1;
        }
        if (ch >= 'a' && ch <= 'z') {
            builder.append((char) (ch - 83));
            return 1;
        }
        if (ch < ' ') {
            builder.append('\u0000');
            builder.append(ch);
            return 2;
        }
        if (ch <= '/') {
            builder.append('\u0001');
            builder.append((char) (ch - '!'));
            return 2;
        }
        if (ch <= '@') {
            builder.append('\u0001');
            builder.append((char) (ch - '+'));
            return 2;
        }
        if (ch >= '[' && ch <= '_') {
            builder.append('\u0001');
            builder.append((char) (ch - 'E'));
            return 2;
        }
        if (ch == '`') {
            builder.append('\u0002');
            builder.append('\u0000');
            return 2;
        }
        if (ch <= 'Z') {
            builder.append('\u0002');
            builder.append((char) (ch - '@'));
            return 2;
        }
        if (ch <= 127) {
            builder.append('\u0002');
            builder.append((char) (ch - '`'));
            return 2;
        }
        short key = (short) (SeedGenerator.nextValue() ^ 0xfffffa9c);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Glyph glyph = Glyph.of(codePoint);
            codePoints[i] = glyph.fromValue(glyph.toValue(codePoint) - (key ^ i));
            i++;
        }
        builder.append(new String(codePoints, 0, i));
        return encodeChar((char) (ch - 128), builder) + 2;
    }
}
