package app.ui;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A buffer for a String that needs to be encoded according to a {@link SavedStateCreator3}. */
public final class TextBuffer {

    /** The encoding we're using when decoding the underlying byte buffer. */
    public Charset charset;

    /**
     * A mutable String that may contain binary data. This may not contain any characters that are
     * not valid in ISO-8859-1.
     */
    public StringBuilder buffer;

    /** An encoded version of the data, if available. Otherwise set to null. */
    public StringBuilder encoded;

    /** Creates a new {@link TextBuffer}. */
    public TextBuffer() {
        charset = StandardCharsets.ISO_8859_1;
        buffer = new StringBuilder();
    }

    /**
     * Creates a new {@link TextBuffer}.
     *
     * @param capacity The initial capacity of the underlying data buffer.
     */
    public TextBuffer(int capacity) {
        charset = StandardCharsets.ISO_8859_1;
        buffer = new StringBuilder(capacity);
    }

    /** Appends a byte to the buffer. */
    public void appendByte(byte value) {
        buffer.append((char) (value & 0xFF));
    }

    /** Appends a char to the buffer. */
    public void appendChar(char value) {
        buffer.append((char) (value & 0xFF));
    }

    /** Appends an integer to the buffer. */
    public void appendInt(int value) {
        append(String.valueOf(value));
    }

    /** Appends a String to the buffer. */
    public void append(String text) {
        buffer.append(text);
    }

    /** Appends a StringBuilder to the buffer. */
    public void appendBuilder(StringBuilder text) {
        flushBuffer();
        encoded.append(text);
    }

    /** Sets the {@link Charset} this buffer should use. */
    public void setCharset(int identifierValue) throws InvalidFormatException {
        flushBuffer();
        SavedStateCreator3 identifier = SavedStateCreator3.find(identifierValue);
        if (identifier == null) {
            throw InvalidFormatException.create();
        }
        this.charset = identifier.charset();
    }

    /** Returns the length of this buffer when encoded. */
    public int length() {
        return toString().length();
    }

    /** Returns whether this buffer is empty. */
    public boolean isEmpty() {
        return buffer.length() == 0 && (encoded == null || encoded.length() == 0);
    }

    /** Returns the {@link String} representation of this buffer. */
    @Override
    public String toString() {
        flushBuffer();
        return encoded == null ? "" : encoded.toString();
    }

    /**
     * Prepare and cache the encoded content from internal buffer.
     *
     * <p>When the charset is not ISO-8859-1, the data in the internal buffer is decoded with it;
     * otherwise it is moved over unchanged.
     *
     * <p>After flushing, the decoded data is assembled into the {@link #encoded} buffer.
     */
    private void flushBuffer() {
        if (charset.equals(StandardCharsets.ISO_8859_1)) {
            if (buffer.length() > 0) {
                if (encoded == null) {
                    encoded = buffer;
                    buffer = new StringBuilder();
                } else {
                    encoded.append(buffer);
                    buffer = new StringBuilder();
                }
            }
        } else if (buffer.length() > 0) {
            byte[] bytes = buffer.toString().getBytes(StandardCharsets.ISO_8859_1);
            buffer = new StringBuilder();
            if (encoded == null) {
                encoded = new StringBuilder(new String(bytes, charset));
            } else {
                encoded.append(new String(bytes, charset));
            }
        }
    }
}
