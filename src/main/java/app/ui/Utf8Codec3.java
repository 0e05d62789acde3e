/*
 * Encodes strings to UTF-8 in byte buffers, decodes UTF-8 slices back to strings and checks
 * whether byte ranges are well-formed UTF-8. Each public entry point picks a route from the buffer
 * kind: heap buffers go to the abstract array methods with indices shifted by arrayOffset, direct
 * buffers go to the abstract direct methods, and any other buffer uses the generic get and put
 * code here. Validation returns an int state: 0 for complete valid input and -1 for malformed
 * input. The value returned for a sequence cut off at the limit can be passed back as the state to
 * resume on the next range.
 */
package app.ui;

import java.nio.ByteBuffer;

public abstract class Utf8Codec3 {

    public final void encode(String value, ByteBuffer buffer) {
        if (buffer.hasArray()) {
            int offset = buffer.arrayOffset();
            // Utf8Codec5.encodeUtf8 works on absolute array indices and is given remaining as the
            // room to fill. It returns the absolute end index, so arrayOffset is subtracted before
            // that end becomes the new position.
            int endAbs = Utf8Codec5.encodeUtf8(value, buffer.array(), offset + buffer.position(), buffer.remaining());
            BufferOps.setPosition(buffer, endAbs - offset);
        } else if (buffer.isDirect()) {
            encodeDirect(value, buffer);
        } else {
            encodeSlow(value, buffer);
        }
    }
    /**
     * Index and limit are relative to the buffer; only the heap path turns them into array indices
     * by adding arrayOffset.
     */
    public final int partialState(int state, ByteBuffer buffer, int index, int limit) {
        if (buffer.hasArray()) {
            int offset = buffer.arrayOffset();
            return partialStateInArray(state, buffer.array(), offset + index, offset + limit);
        } else if (buffer.isDirect()) {
            return partialStateDirect(state, buffer, index, limit);
        } else {
            return partialStateInBuffer(state, buffer, index, limit);
        }
    }
    public final String decodeBuffer(ByteBuffer buffer, int index, int len) throws ConfigException4 {
        // ORing the three values is negative if any of them is negative, so one test rejects a
        // negative index, a negative length or a range past the limit. Example: limit 10, index 4,
        // len 8 gives 10-4-8 = -2, so it throws.
        if ((index | len | ((buffer.limit() - index) - len)) >= 0) {
            int limit = index + len;
            // Len chars are always enough: no branch writes more chars than the bytes it consumes.
            char[] resultChars = new char[len];
            int resultIndex = 0;
            // The leading ASCII run is copied one byte per char before the general loop starts.
            while (index < limit && Utf8Utils.isAsciiAlias(buffer.get(index))) {
                int index2 = index + 1;
                Utf8Utils.decodeOneByte(buffer.get(index), resultChars, resultIndex);
                resultIndex++;
                index = index2;
            }
            int index3 = index;
            int index4 = index3;
            // At the top of each pass index3 and index4 hold the same position, and every branch
            // moves both past the bytes it consumed.
            while (index3 < limit) {
                int index5 = index3 + 1;
                byte byte1 = buffer.get(index3);
                if (Utf8Utils.isAsciiAlias(byte1)) {
                    int resultIndex2 = resultIndex + 1;
                    Utf8Utils.decodeOneByte(byte1, resultChars, resultIndex);
                    while (index5 < limit && Utf8Utils.isAsciiAlias(buffer.get(index5))) {
                        int index6 = index5 + 1;
                        Utf8Utils.decodeOneByte(buffer.get(index5), resultChars, resultIndex2);
                        resultIndex2++;
                        index5 = index6;
                    }
                    resultIndex = resultIndex2;
                    index4 = index5;
                    index3 = index4;
                } else if (Utf8Utils.isTwoByteLead(byte1)) {
                    // A two-byte lead with no byte after it before the limit is a truncated
                    // sequence and raises ConfigException4.
                    if (index5 >= limit) {
                        throw ConfigException4.createFromNamed();
                    }
                    int nextIndex = index4 + 2;
                    Utf8Utils.decodeTwoBytes(byte1, buffer.get(index5), resultChars, resultIndex);
                    resultIndex++;
                    index4 = nextIndex;
                    index3 = index4;
                } else if (Utf8Utils.isThreeByteLead(byte1)) {
                    // A three-byte sequence needs two more bytes before the limit.
                    if (index5 >= limit - 1) {
                        throw ConfigException4.createFromNamed();
                    }
                    int nextIndex = index4 + 3;
                    Utf8Utils.decodeThreeBytes(byte1, buffer.get(index5), buffer.get(index4 + 2), resultChars, resultIndex);
                    resultIndex++;
                    index4 = nextIndex;
                    index3 = index4;
                } else if (index5 >= limit - 2) {
                    throw ConfigException4.createFromNamed();
                } else {
                    byte byte2 = buffer.get(index5);
                    int index7 = index4 + 3;
                    byte byte3 = buffer.get(index4 + 2);
                    index4 += 4;
                    Utf8Utils.decodeFourBytes(byte1, byte2, byte3, buffer.get(index7), resultChars, resultIndex);
                    // This branch fills two chars, so the output index moves by two.
                    resultIndex += 2;
                    index3 = index4;
                }
            }
            return new String(resultChars, 0, resultIndex);
        }
        // The message is formatted with the limit, index and length of the rejected range.
        Object[] objArr = {Integer.valueOf(buffer.limit()), Integer.valueOf(index), Integer.valueOf(len)};
        short nextValue = (short) (SeedGenerator2.nextValue() ^ 0x1771);
        int[] codePoints = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int count = 0;
        while (stringCursor.hasNext()) {
            int codePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[count] = decoder.mapChar((nextValue ^ count) + decoder.mapOffset(codePoint));
            count++;
        }
        String message = String.format(new String(codePoints, 0, count), objArr);
        throw new ArrayIndexOutOfBoundsException(message);
    }
    /**
     * The index is absolute within the buffer and does not depend on its position; only the heap
     * path adds arrayOffset.
     */
    public final String decodeSlice(ByteBuffer buffer, int index, int length) throws ConfigException4 {
        if (buffer.hasArray()) {
            return decodeArray(buffer.array(), buffer.arrayOffset() + index, length);
        }
        if (buffer.isDirect()) {
            return decodeDirect(buffer, index, length);
        }
        return decodeBuffer(buffer, index, length);
    }
    public final boolean isValidUtf8(byte[] buffer, int offset, int limit) {
        // Any nonzero state, whether malformed or cut off at the limit, counts as invalid.
        if (partialStateInArray(0, buffer, offset, limit) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes with absolute puts, so the buffer position moves only through the setPosition calls.
     * If writing fails, the position stays where it was.
     */
    public final void encodeSlow(String value, ByteBuffer buffer) {
        int length = value.length();
        int position = buffer.position();
        int index = 0;
        try {
            // Copies the leading ASCII run one byte per char.
            for (char charAt; index < length && (charAt = value.charAt(index)) < '\u0080'; index++) {
                buffer.put(position + index, (byte) charAt);
            }
            // A value that is all ASCII ends here with the position advanced by its length.
            if (index == length) {
                BufferOps.setPosition(buffer, position + index);
                return;
            }
            position += index;
            for (; index < length; index++, position++) {
                char c = value.charAt(index);
                if (c < '\u0080') {
                    buffer.put(position, (byte) c);
                } else if (c < '\u0800') {
                    // Two-byte form: for example U+00E9 becomes C3 A9, from (0xE9 >>> 6) | 0xC0
                    // followed by (0xE9 & 0x3F) | 0x80.
                    buffer.put(position++, (byte) (c >>> 6 | 0xc0));
                    buffer.put(position, (byte) (c & 0x3f | 0x80));
                } else if (c < '\ud800' || '\udfff' < c) {
                    buffer.put(position++, (byte) (c >>> 12 | 0xe0));
                    buffer.put(position++, (byte) (c >>> 6 & 0x3f | 0x80));
                    buffer.put(position, (byte) (c & 0x3f | 0x80));
                } else {
                    // a high surrogate has to be followed by its low surrogate
                    char low;
                    // The ++index consumes the low surrogate, so the loop's own increment then
                    // moves past the whole pair. A lone low surrogate fails isSurrogatePair and
                    // throws as well.
                    if (index + 1 == length || !Character.isSurrogatePair(c, low = value.charAt(++index))) {
                        throw new InvalidArgumentException2(index, length);
                    }
                    int codePoint = Character.toCodePoint(c, low);
                    // Four-byte form: for example U+1F600 gives F0 9F 98 80.
                    buffer.put(position++, (byte) (codePoint >>> 18 | 0xf0));
                    buffer.put(position++, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                    buffer.put(position++, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                    buffer.put(position, (byte) (codePoint & 0x3f | 0x80));
                }
            }
            BufferOps.setPosition(buffer, position);
        } catch (IndexOutOfBoundsException e) {
            int startPosition = buffer.position();
            int badIndex = Math.max(index, (position - buffer.position()) + 1) + startPosition;
            String prefix = CryptoUtils.decode("", (short) (SeedGenerator2.nextValue() ^ 0x63f5));
            StringBuilder sb = new StringBuilder(prefix).append(value.charAt(index));
            short first = (short) (Seeds.nextValue() ^ 0xffffed94);
            short second = (short) (Seeds.nextValue() ^ 0xffffd0f7);
            int[] codePoints = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int count = 0;
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[count] = decoder.mapChar(first + count + decoder.mapOffset(codePoint) - second);
                count++;
            }
            throw new ArrayIndexOutOfBoundsException(sb.append(new String(codePoints, 0, count)).append(badIndex).toString());
        }
    }
    /**
     * Resumes validation from a state left by an earlier range. It first finishes the pending
     * sequence from the bytes at index, then checks the rest with validateUtf8. If the range is
     * empty, the incoming state is returned unchanged.
     */
    public final int partialStateInBuffer(int state, ByteBuffer buffer, int index, int limit) {
        int index2;
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            byte leadByte = (byte) state;
            // The low byte of the state is the lead byte. Leads below -32 (0xE0) start two-byte
            // sequences, and leads below -62 (0xC2) are continuation bytes or overlong forms, so
            // they are rejected.
            if (leadByte < -32) {
                if (leadByte < -62) {
                    return -1;
                }
                index2 = index + 1;
                // Continuation bytes are those at or below -65 (0xBF) as signed bytes.
                if (buffer.get(index) <= -65) {
                    index = index2;
                } else {
                    return -1;
                }
            } else if (leadByte < -16) {
                // The complement of the bits above the lead byte yields the stored second byte.
                // Zero means none was stored, so it is read from the buffer.
                byte secondByte = (byte) ((state >> 8) ^ -1);
                if (secondByte == 0) {
                    int index3 = index + 1;
                    byte nextByte = buffer.get(index);
                    if (index3 >= limit) {
                        return Utf8Codec5.encodeTwoByteSequence(leadByte, nextByte);
                    }
                    secondByte = nextByte;
                    index = index3;
                }
                // This rejects a second byte that is not a continuation, overlong E0 forms with a
                // second byte below A0, and ED forms with a second byte of A0 or above, which
                // would encode surrogates.
                if (secondByte > -65 || ((leadByte == -32 && secondByte < -96) || (leadByte == -19 && secondByte >= -96))) {
                    return -1;
                }
                index2 = index + 1;
                if (buffer.get(index) <= -65) {
                    index = index2;
                } else {
                    return -1;
                }
            } else {
                byte secondByte = (byte) ((state >> 8) ^ -1);
                byte thirdByte = 0;
                if (secondByte == 0) {
                    int index4 = index + 1;
                    secondByte = buffer.get(index);
                    if (index4 >= limit) {
                        return Utf8Codec5.encodeTwoByteSequence(leadByte, secondByte);
                    }
                    index = index4;
                } else {
                    thirdByte = (byte) (state >> 16);
                }
                if (thirdByte == 0) {
                    int index5 = index + 1;
                    thirdByte = buffer.get(index);
                    if (index5 >= limit) {
                        return Utf8Codec5.encodeThreeByteSequence(leadByte, secondByte, thirdByte);
                    }
                    index = index5;
                }
                // This rejects any lead and second-byte pair outside planes 1 to 16. Example: F0
                // 90 gives 0 + 0, shifted to 0, so it passes; F0 8F gives -1 >> 30 = -1, so the
                // overlong form fails; F4 90 gives 0x40000000 >> 30 = 1, so a value above U+10FFFF
                // fails.
                if (secondByte > -65 || (((leadByte << 28) + (secondByte + 112)) >> 30) != 0 || thirdByte > -65) {
                    return -1;
                }
                index2 = index + 1;
                if (buffer.get(index) <= -65) {
                    index = index2;
                } else {
                    return -1;
                }
            }
        }
        return validateUtf8(buffer, index, limit);
    }
    /**
     * Valid only when the whole range is complete and well-formed, with nothing cut off at the
     * end.
     */
    public final boolean isValidBuffer(ByteBuffer buffer, int index, int limit) {
        return partialState(0, buffer, index, limit) == 0;
    }
    /**
     * Scans from index to limit with no incoming state. It skips the leading ASCII run, then
     * checks each multi-byte sequence with the same rules as partialStateInBuffer.
     */
    public static int validateUtf8(ByteBuffer buffer, int index, int limit) {
        int index2 = index + Utf8Codec5.countLeadingAsciiInBuffer(buffer, index, limit);
        while (index2 < limit) {
            int index3 = index2 + 1;
            byte lead = buffer.get(index2);
            if (lead < 0) {
                if (lead < -32) {
                    if (index3 >= limit) {
                        // A two-byte lead as the last byte is returned as the state itself; as a
                        // byte below -32 it can be neither 0 nor -1.
                        return lead;
                    }
                    if (lead >= -62 && buffer.get(index3) <= -65) {
                        index2 += 2;
                    } else {
                        return -1;
                    }
                } else if (lead < -16) {
                    if (index3 >= limit - 1) {
                        // A three-byte sequence cut off at the limit is packed into a state by
                        // partialStateTail from the bytes left.
                        return Utf8Codec5.partialStateTail(buffer, lead, index3, limit - index3);
                    }
                    byte second = buffer.get(index3);
                    if (second <= -65 && ((lead != -32 || second >= -96) && ((lead != -19 || second < -96) && buffer.get(index2 + 2) <= -65))) {
                        index2 += 3;
                    } else {
                        return -1;
                    }
                } else if (index3 >= limit - 2) {
                    return Utf8Codec5.partialStateTail(buffer, lead, index3, limit - index3);
                } else {
                    byte second = buffer.get(index3);
                    // The same plane test as in partialStateInBuffer, plus a continuation check on
                    // all three trailing bytes.
                    if (second > -65 || (((lead << 28) + (second + 112)) >> 30) != 0 || buffer.get(index2 + 2) > -65 || buffer.get(index2 + 3) > -65) {
                        return -1;
                    }
                    index2 += 4;
                }
            } else {
                index2 = index3;
            }
        }
        // Reaching the limit with every sequence complete means the range is valid.
        return 0;
    }

    /**
     * The array forms take absolute array indices, as partialState and decodeSlice pass them with
     * arrayOffset added; the direct forms take buffer-relative indices.
     */
    public abstract int encodeArray(String value, byte[] bytes, int offset, int length);

    public abstract void encodeDirect(String value, ByteBuffer buffer);

    public abstract int partialStateInArray(int state, byte[] bytes, int index, int limit);

    public abstract String decodeArray(byte[] bytes, int index, int size) throws ConfigException4;

    public abstract String decodeDirect(ByteBuffer buffer, int index, int size) throws ConfigException4;

    public abstract int partialStateDirect(int state, ByteBuffer buffer, int index, int limit);

}
