package app.ui;

import java.nio.ByteBuffer;

/**
 * Provides encoding, decoding, and validation functionality for UTF-8.
 *
 * <p>Most operations delegate to the platform dependent {@link #PROCESSOR}.
 */

public final class Utf8Codec5
{
    public static final int INVALID_MARKER = -1;
    public static final int NO_PARTIAL_STATE = 0;

    public static final int MAX_PARTIAL_BYTES = 3;
    public static final long ASCII_MASK = 0x8080808080808080L;
    public static final int SMALL_BLOCK_SIZE = 16;

    /** UTF-8 processing implementation (platform dependent) */
    public static final Utf8Codec3 PROCESSOR =
        UnsafeUtf8Processor.isSupported() && !ClassLookup.isAvailable() ?
            new UnsafeUtf8Processor() : new Utf8Codec2();

    /** Handles 2-byte UTF-8 state */
    public static int encodeTwoByteSequenceChecked(int b1, int b2)
    {
        if (b1 > -12 || b2 > -65)
        {
            return INVALID_MARKER;
        }
        return b1 ^ (b2 << 8);
    }

    /** Handles 2-byte UTF-8 state */
    public static int encodeTwoByteSequence(int b1, int b2)
    {
        return encodeTwoByteSequenceChecked(b1, b2);
    }

    /** Handles 3-byte UTF-8 state */
    public static int encodeThreeByteSequence(int b1, int b2, int b3)
    {
        if (b1 > -12 || b2 > -65 || b3 > -65)
        {
            return INVALID_MARKER;
        }
        return b1 ^ (b2 << 8) ^ (b3 << 16);
    }

    /** Handles 3-byte UTF-8 state */
    public static int encodeThreeByteSequenceChecked(int b1, int b2, int b3)
    {
        return encodeThreeByteSequence(b1, b2, b3);
    }

    /** Handles 1-byte UTF-8 state */
    public static int singleByteState(int b)
    {
        return (b > -12) ? INVALID_MARKER : b;
    }

    /** Handles 1-byte UTF-8 state */
    public static int singleByteStateChecked(int b)
    {
        return singleByteState(b);
    }

    /**
     * Checks if byte array contains valid UTF-8 data.
     *
     * @return True if byte array is valid UTF-8
     */
    public static boolean isValidUtf8(byte[] buf)
    {
        return PROCESSOR.isValidUtf8Range(buf, 0, buf.length);
    }

    /**
     * Checks if byte array range contains valid UTF-8 data.
     *
     * @return True if the range is valid UTF-8
     */
    public static boolean isValidUtf8Range(byte[] buf, int offset, int len)
    {
        return PROCESSOR.isValidUtf8Range(buf, offset, len);
    }

    /**
     * Checks if the remaining bytes of a buffer contain valid UTF-8 data.
     *
     * @return True if buffer is valid UTF-8
     */
    public static boolean isValidUtf8Buffer(ByteBuffer buf)
    {
        int len = buf.remaining();
        return PROCESSOR.isValidBufferRange(buf, buf.position(), len);
    }

    /** Handles incomplete UTF-8 sequences in arrays */
    public static int partialStateInBytes(byte[] array, int offset, int msg)
    {
        int b1 = array[offset - 1];
        switch (msg - offset)
        {
        case 0:
            return singleByteState(b1);
        case 1:
            return encodeTwoByteSequenceChecked(b1, array[offset]);
        case 2:
            return encodeThreeByteSequence(b1, array[offset], array[offset + 1]);
        default:
            throw new AssertionError();
        }
    }

    /** Handles incomplete UTF-8 sequences in buffers */
    public static int partialStateInBuffer(ByteBuffer buf, int b1, int nextMark, int maxLen)
    {
        switch (maxLen)
        {
        case 0:
            return singleByteState(b1);
        case 1:
            return encodeTwoByteSequenceChecked(b1, buf.get(nextMark));
        case 2:
            return encodeThreeByteSequence(b1, buf.get(nextMark), buf.get(nextMark + 1));
        default:
            throw new AssertionError();
        }
    }

    /** Handles incomplete UTF-8 sequences */
    public static int partialState(byte[] array, int offset, int msg)
    {
        return partialStateInBytes(array, offset, msg);
    }

    /** Handles incomplete sequences in buffers */
    public static int partialStateInBufferChecked(ByteBuffer buf, int b1, int nextMark, int maxLen)
    {
        return partialStateInBuffer(buf, b1, nextMark, maxLen);
    }

    /** Decodes UTF-8 bytes to a string */
    public static String decodeUtf8(byte[] buf, int offset, int len)
        throws ConfigException4
    {
        return PROCESSOR.decodeBytes(buf, offset, len);
    }

    /** Decodes UTF-8 buffer contents to a string */
    public static String decodeBuffer(ByteBuffer buf, int offset, int len)
        throws ConfigException4
    {
        return PROCESSOR.decodeBufferToString(buf, offset, len);
    }

    /** Processes a buffer range starting from the given state */
    public static int encodeBufferState(int b1, ByteBuffer buf, int offset, int bufLen)
    {
        return PROCESSOR.encodeFromBuffer(b1, buf, offset, bufLen);
    }

    /** Encodes a string into the buffer */
    public static void encodeStringToBuffer(String str, ByteBuffer buf)
    {
        PROCESSOR.encodeStringToBuffer(str, buf);
    }

    /** Counts the UTF-8 bytes needed beyond one per char, starting at the given position */
    public static int utf8LengthFrom(String str, int argPos)
    {
        int strLen = str.length();
        int utf8Len = 0;
        int charPos;
        for (charPos = argPos; charPos < strLen; charPos++)
        {
            char c = str.charAt(charPos);
            if (c >= 2048)
            {
                utf8Len += 2;
                if (Character.isSurrogate(c))
                {
                    int cp = Character.codePointAt(str, charPos);
                    if (cp < 65536)
                    {
                        throw new InvalidArgumentException2(charPos, strLen);
                    }
                    charPos++;
                }
            } else
            {
                utf8Len += (127 - c) >>> 31;
            }
        }
        return utf8Len;
    }

    /** Processes a byte range starting from the given state */
    public static int encodeUtf8Bytes(int utf16Len, byte[] bytes, int offset, int len)
    {
        return PROCESSOR.writeUtf8Bytes(utf16Len, bytes, offset, len);
    }

    /** Encodes a string into a byte array */
    public static int encodeString(String str, byte[] bytes, int bytesLen, int bytesAvailable)
    {
        return PROCESSOR.encodeStringBytes(str, bytes, bytesLen, bytesAvailable);
    }

    /**
     * Counts leading 7-bit ASCII bytes in steps of 8 bytes.
     *
     * <p>A byte sequence is 7-bit ASCII if each byte has a 0 as its most-significant bit.
     *
     * @param bytes UTF-8 byte buffer
     * @param offset Start of range
     * @param len End of range
     * @return ASCII-7 bit byte count
     */
    public static int countLeadingAsciiBytes(ByteBuffer bytes, int offset, int len)
    {
        int i = offset;
        int limit = len - 7;
        //step through ASCII bytes in increments of 8
        for (; i < limit; i += 8)
        {
            if ((bytes.getLong(i) & ASCII_MASK) != 0)
            {
                break;
            }
        }
        return i - offset;
    }

    /** Gets leading ASCII-7 byte count in buffer */
    public static int countLeadingAsciiInBuffer(ByteBuffer buf, int offset, int len)
    {
        return countLeadingAsciiBytes(buf, offset, len);
    }

    /**
     * Computes the UTF-8 encoded length of a string.
     *
     * @throws IllegalArgumentException if the length overflows an int
     */
    public static int reportEncodingError(String str)
    {
        int length = str.length();
        int utf16Len = length;
        int i = 0;
        // Skip leading ASCII characters.
        while (i < length && str.charAt(i) < 128)
        {
            i++;
        }

        while (true)
        {
            if (i >= length)
            {
                break;
            }
            char c = str.charAt(i);
            if (c < '\u0800')
            {
                utf16Len += ((127 - c) >>> 31);  // branch free!
                i++;
            } else
            {
                utf16Len += utf8LengthFrom(str, i);
                break;
            }
        }

        if (utf16Len < str.length())
        {
            short key1 = (short) (CipherSeed.get() ^ 0xfffffaa2);
            short key2 = (short) (CipherSeed.get() ^ 0xffff857c);
            // decode the message prefix
            String encoded = "";
            int[] chars = new int[encoded.length()];
            StringCursor cursor = new StringCursor(encoded);
            int j = 0;
            while (cursor.hasNext())
            {
                int codepoint = cursor.nextCodePoint();
                CharDecoder char_enc = CharDecoder.forCodePoint(codepoint);
                int char_value = char_enc.mapValue(codepoint);
                int times_call_function_value = (j * key2) ^ key1;
                int xtnc_val = char_value - times_call_function_value;
                chars[j++] = char_enc.decodeChar(xtnc_val);
            }
            String decoded = new String(chars,0,j);
            String message = new StringBuilder(decoded).append((long)utf16Len+(long)0x00001_00000000L).toString();
            throw new IllegalArgumentException(message);
        }

        return utf16Len;
    }
}
