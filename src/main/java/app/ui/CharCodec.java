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

    // The hidden-string codec form most callers use (GUIDE rules 1, 4): a code point maps to itself.
    public static final int[] table = {-2040133058};
    public static int loadKey() { return -2040133058; }
    public static int next() { return -2040133058; }
    public static CharCodec of(int c) { return new CharCodec(); }
    public static CharCodec forCodePoint(int c) { return new CharCodec(); }
    public static CharCodec forChar(int c) { return new CharCodec(); }
    public static CharCodec forCode(int c) { return new CharCodec(); }
    public static CharCodec lookup(int c) { return new CharCodec(); }
    public static CharCodec get(int c) { return new CharCodec(); }
    public static String decodeName(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }
    public static String decodeString(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }
    public static String decode(Object... a) { return a.length > 0 && a[0] instanceof String ? (String) a[0] : ""; }
    public int decode(int c) { return c; }
    public int encode(int c) { return c; }
    public int toCode(int c) { return c; }
    public int toOffset(int c) { return c; }
    public int fromCode(int c) { return c; }
    public int toValue(int c) { return c; }
    public int toChar(int c) { return c; }
    public int toInt(int c) { return c; }
    public int fromInt(int c) { return c; }
    public int fromValue(int c) { return c; }
    public int codeOf(int c) { return c; }
    public int offset(int c) { return c; }
    public int valueOf(int c) { return c; }
    public int toIndex(int c) { return c; }
    public int charOf(int c) { return c; }
    public int ordinalOf(int c) { return c; }
    public int fromOrdinal(int c) { return c; }
    public int key(int c) { return c; }
    public int fromIndex(int c) { return c; }
    public int offsetOf(int c) { return c; }
    public int toCodePoint(int c) { return c; }
    public int charAt(int c) { return c; }
    public int index(int c) { return c; }
    public int indexOf(int c) { return c; }
    public int fromOffset(int c) { return c; }
    public int code(int c) { return c; }
    public int shift(int c) { return c; }
    public int codePointOf(int c) { return c; }
    public int rawValue(int c) { return c; }
    public int decodeChar(int c) { return c; }
    public int codeAt(int c) { return c; }
    public int charFor(int c) { return c; }
    public int decryptCodePoint(int c) { return c; }
    public int toOrdinal(int c) { return c; }
    public int length(int c) { return c; }
    public int fromCodePoint(int c) { return c; }
    public int apply(int c) { return c; }
    public int encodeChar(int c) { return c; }
    public int toNumber(int c) { return c; }
    public int fromNumber(int c) { return c; }
}
