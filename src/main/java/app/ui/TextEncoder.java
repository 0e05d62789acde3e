package app.ui;

/**
 * The C40 mode of the 2D barcode text encoder (mode 1): the base that CharCodec (the text mode) and Base64Encoder
 * override. Only the members that they override.
 */
public class TextEncoder {
    public int getMode() {
        return 1;
    }

    /** Appends the C40 values of one character (shift sets for the rest) and returns how many it appended. */
    public int encodeChar(char ch, StringBuilder builder) {
        if (ch == ' ') {
            builder.append('\u0003');
            return 1;
        }
        if (ch >= '0' && ch <= '9') {
            builder.append((char) (ch - 44));
            return 1;
        }
        if (ch >= 'A' && ch <= 'Z') {
            builder.append((char) (ch - 51));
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
        if (ch <= '_') {
            builder.append('\u0001');
            builder.append((char) (ch - 'E'));
            return 2;
        }
        if (ch <= 127) {
            builder.append('\u0002');
            builder.append((char) (ch - '`'));
            return 2;
        }
        builder.append('\u0001');
        builder.append('\u001e');
        return encodeChar((char) (ch - 128), builder) + 2;
    }
}
