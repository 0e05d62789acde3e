/*
 * Encodes CharSequences to UTF-8 and decodes UTF-8 bytes back to Strings, for both array-backed
 * and direct ByteBuffers. encode and decode check hasArray() and then choose the array path
 * (encodeToArray, decodeFromArray) or the absolute-index buffer path (encodeSlow,
 * decodeFromBuffer). The length methods count one byte per char and then add extra bytes, so a
 * caller can size output before encoding. Malformed surrogates raise ArgumentRangeException, lack
 * of output room raises ArrayIndexOutOfBoundsException, and truncated input raises
 * IllegalArgumentException.
 */
package app.ui;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Codec extends DecodingConfig {
    /**
     * Returns only the bytes beyond one per char from startIndex on. Each char below 128 adds 0,
     * each below 2048 adds 1, each other BMP char adds 2, and a surrogate pair adds 2 across its
     * two chars (4 bytes in total).
     */
    public static int encodedLengthFrom(CharSequence sequence, int startIndex) {
        int sequenceLength = sequence.length();
        int encodedLength = 0;
        int index = startIndex;
        while (index < sequenceLength) {
            char ch = sequence.charAt(index);
            if (ch < 2048) {
                // (127 - ch) is negative exactly when ch > 127, so the shift yields 1 for two-byte
                // chars and 0 for ASCII. For 'é' (233), 127 - 233 = -106, which gives 1.
                encodedLength += ((127 - ch) >>> 31);
                index++;
            } else {
                encodedLength += 2;
                if (('\ud800' <= ch && ch <= '\udfff')) {
                    int codePoint = Character.codePointAt(sequence, index);
                    // codePointAt returns the lone surrogate itself when it is unpaired, which
                    // keeps it below 65536. A valid pair lets the extra increment step over the
                    // low surrogate.
                    if (codePoint < 65536) {
                        throw new ArgumentRangeException(index, sequenceLength);
                    }
                    index++;
                }
                index++;
            }
        }
        return encodedLength;
    }

    /**
     * Writes with absolute puts starting at the buffer's current position, which stays unchanged
     * until every char is written. A put past the limit is caught below and rethrown with the
     * failing character and position.
     */
    public static void encodeSlow(CharSequence sequence, ByteBuffer outputBuffer) {
        int sequenceLength = sequence.length();
        int bufferPos = outputBuffer.position();
        int index = 0;
        try {
            while (index < sequenceLength) {
                char ch = sequence.charAt(index);
                if (ch < 128) {
                    outputBuffer.put((bufferPos + index), (byte) ch);
                    index++;
                } else {
                    break;
                }
            }
            // An all-ASCII input needs only this position update, because bytes were written at
            // bufferPos + index.
            if (index == sequenceLength) {
                ((Buffer) outputBuffer).position(bufferPos + index);
                return;
            }
            // From here on bufferPos is the absolute byte index and advances separately from
            // index.
            bufferPos = index + bufferPos;
            while (index < sequenceLength) {
                char ch = sequence.charAt(index);
                if (ch < 128) {
                    outputBuffer.put(bufferPos, (byte) ch);
                } else if (ch < 2048) {
                    // 960 and 480 keep the UTF-8 lead-bit patterns 110 and 1110 in the low byte
                    // after the cast. '?' is 63 and '\f' is 12. For 'é' (233) the bytes are 0xC3
                    // and 0xA9.
                    outputBuffer.put(bufferPos++, (byte) ((ch >>> 6) | 960));
                    outputBuffer.put(bufferPos, (byte) ((ch & '?') | 128));
                } else if ((ch < '\ud800' || '\udfff' < ch)) {
                    outputBuffer.put(bufferPos++, (byte) ((ch >>> '\f') | 480));
                    outputBuffer.put(bufferPos++, (byte) (((ch >>> 6) & 63) | 128));
                    outputBuffer.put(bufferPos, (byte) ((ch & '?') | 128));
                } else {
                    // A high surrogate at the very end, or any surrogate without a proper partner,
                    // is rejected before any of its bytes are written.
                    int nextIndex = index + 1;
                    if (nextIndex == sequenceLength) {
                        throw new ArgumentRangeException(index, sequenceLength);
                    }
                    index = nextIndex;
                    char lowSurrogate = sequence.charAt(index);
                    if (!Character.isSurrogatePair(ch, lowSurrogate)) {
                        throw new ArgumentRangeException(index, sequenceLength);
                    }
                    int codePoint = Character.toCodePoint(ch, lowSurrogate);
                    // The code point fills four bytes: 3 bits after 240 (11110), then three groups
                    // of 6 bits, each after 10.
                    outputBuffer.put(bufferPos++, (byte) ((codePoint >>> 18) | 240));
                    outputBuffer.put(bufferPos++, (byte) (((codePoint >>> 12) & 63) | 128));
                    outputBuffer.put(bufferPos++, (byte) (((codePoint >>> 6) & 63) | 128));
                    outputBuffer.put(bufferPos, (byte) ((codePoint & 63) | 128));
                }
                // Each branch leaves bufferPos on its last written byte, so this single increment
                // moves it past the character. After a surrogate pair, index moves past the low
                // surrogate.
                index++;
                bufferPos++;
            }
            ((Buffer) outputBuffer).position(bufferPos);
        } catch (IndexOutOfBoundsException error) {
            int currentPosition = outputBuffer.position();
            // Converts the relative progress (the larger of chars consumed and bytes written plus
            // one) back to an absolute buffer position.
            int failedPosition = Math.max(index, bufferPos - outputBuffer.position() + 1) + currentPosition;
            // message text is stored encoded and rebuilt char by char
            short prefixMask = (short) (KeySource.nextKey() ^ 0xffff9dac);
            int[] prefixChars = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int code = prefixReader.next();
                CharMapper mapper = CharMapper.of(code);
                prefixChars[prefixLength] = mapper.charOf(mapper.codeOf(code)
                        - (StringCrypt.KEY[prefixLength % StringCrypt.KEY.length] ^ (prefixMask + prefixLength)));
                prefixLength++;
            }
            // The message is a text prefix, then the character being written, then more text, then
            // the failed position.
            StringBuilder builder = new StringBuilder(new String(prefixChars, 0, prefixLength)).append(sequence.charAt(index));
            short infixMask = (short) (Seeds.nextSeed() ^ 0xffffc1e3);
            short infixOffset = (short) (Seeds.nextSeed() ^ 0xffffcc54);
            int[] infixChars = new int["".length()];
            CodePointReader infixReader = new CodePointReader("");
            int infixLength = 0;
            while (infixReader.hasNext()) {
                int code = infixReader.next();
                CharMapper mapper = CharMapper.of(code);
                infixChars[infixLength] = mapper.charOf(infixMask + infixLength + mapper.codeOf(code) - infixOffset);
                infixLength++;
            }
            throw new ArrayIndexOutOfBoundsException(
                    builder.append(new String(infixChars, 0, infixLength)).append(failedPosition).toString()
            );
        }
    }

    @Override
    public String decode(ByteBuffer inputBuffer, int bytePos, int byteLength) {
        // bytePos is an absolute index into the buffer and ignores its position. For array-backed
        // buffers the array offset is added so that the same index refers to the same byte.
        return inputBuffer.hasArray() ? decodeFromArray(inputBuffer.array(), (inputBuffer.arrayOffset() + bytePos), byteLength) : decodeFromBuffer(inputBuffer, bytePos, byteLength);
    }

    @Override
    public int encodedLength(CharSequence sequence) {
        return computeEncodedLength(sequence);
    }

    @Override
    public void encode(CharSequence inputSequence, ByteBuffer output) {
        if (output.hasArray()) {
            int arrayOffset = output.arrayOffset();
            // encodeToArray returns an absolute array index one past the last byte. Subtracting
            // arrayOffset turns it back into a buffer position. With arrayOffset 4, position 2 and
            // "ab", it starts at 6, returns 8, and the position becomes 4.
            int encodedLength = encodeToArray(inputSequence, output.array(), (output.position() + arrayOffset), output.remaining());
            ((Buffer) output).position((encodedLength - arrayOffset));
        } else {
            encodeSlow(inputSequence, output);
        }
    }

    /**
     * Starts from one byte per char, skips the leading ASCII run, and adds 1 per two-byte char. At
     * the first char of 2048 or more it hands the rest to encodedLengthFrom. For "aé€": 3 + 1 (é)
     * + 2 (€) = 6.
     */
    public static int computeEncodedLength(CharSequence sequence) {
        int sequenceLength = sequence.length();
        int index = 0;
        while (index < sequenceLength && sequence.charAt(index) < 128) {
            index++;
        }

        int encodedLength = sequenceLength;
        while (index < sequenceLength) {
            char ch = sequence.charAt(index);
            if (ch < 2048) {
                encodedLength += ((127 - ch) >>> 31);
            } else {
                encodedLength += encodedLengthFrom(sequence, index);
                break;
            }
            index++;
        }
        // The extra count can only add to sequenceLength, so a total below it means the int sum
        // wrapped.
        if (encodedLength >= sequenceLength) {
            return encodedLength;
        }
        // the int length overflowed
        short mask = (short) (Seeds.nextSeed() ^ 0xffffe22a);
        short offsetMask = (short) (Seeds.nextSeed() ^ 0xffffd354);
        int[] messageChars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int messageLength = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            CharMapper mapper = CharMapper.of(code);
            messageChars[messageLength] = mapper.charOf(mapper.codeOf(code) - (mask + messageLength) - offsetMask);
            messageLength++;
        }
        // Adding 2^32 as a long reports the length the wrapped int stood for.
        throw new IllegalArgumentException(
                new StringBuilder(new String(messageChars, 0, messageLength)).append(encodedLength + 4294967296L).toString());
    }

    public static String decodeFromArray(byte[] byteArray, int bytePos, int byteLength) {
        // OR-ing the three values is negative if any one is negative. With a length of 10, bytePos
        // 8 and byteLength 5, 10 - 8 - 5 = -3 fails. The message reports all three numbers.
        if (((bytePos | byteLength) | (byteArray.length - bytePos) - byteLength) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format(StringCrypt.decrypt("", (short) (PcgRandom.nextLong() ^ 0xffffe6ec)), new Object[]{Integer.valueOf(byteArray.length), Integer.valueOf(bytePos), Integer.valueOf(byteLength)}));
        }
        int endPos = (bytePos + byteLength);
        // byteLength chars are always enough, since every byte sequence yields at most as many
        // chars as it has bytes: a four-byte sequence gives two chars.
        char[] chars = new char[byteLength];
        int index = bytePos;
        int batch = 0;
        // Copies the leading ASCII run directly until the first byte with the high bit set.
        while (index < endPos) {
            byte firstByte = byteArray[index];
            if (!Utf8Decoder.isAscii(firstByte)) {
                break;
            }
            index++;
            Utf8Decoder.decodeAscii(firstByte, chars, batch);
            batch++;
        }
        while (index < endPos) {
            int nextIndex = index + 1;
            byte firstByte = byteArray[index];
            // Inside the mixed section, an ASCII byte starts an inner loop that copies the whole
            // ASCII run and then resumes the outer loop at the first non-ASCII byte.
            if (Utf8Decoder.isAscii(firstByte)) {
                int charIndex = batch + 1;
                Utf8Decoder.decodeAscii(firstByte, chars, batch);
                while (nextIndex < endPos) {
                    byte nextByte = byteArray[nextIndex];
                    if (!Utf8Decoder.isAscii(nextByte)) {
                        break;
                    }
                    index = nextIndex + 1;
                    Utf8Decoder.decodeAscii(nextByte, chars, charIndex);
                    charIndex++;
                    nextIndex = index;
                }
                index = nextIndex;
                batch = charIndex;
            } else {
                // The error message is built for every non-ASCII lead byte but is used only when
                // the sequence runs past endPos.
                boolean twoByteLead = Utf8Decoder.isTwoByteLead(firstByte);
                String errorMessage = StringUnmasker.decryptString("", (short) (SeededRandom.nextRawLong() ^ 0xffff8339));
                if (twoByteLead) {
                    if ((nextIndex < endPos)) {
                        index = nextIndex + 1;
                        Utf8Decoder.decodeTwoBytes(firstByte, byteArray[nextIndex], chars, batch);
                        batch++;
                    } else {
                        throw new IllegalArgumentException(errorMessage);
                    }
                } else if (Utf8Decoder.isThreeByteLead(firstByte)) {
                    // A three-byte sequence needs two bytes after the lead inside the range, which
                    // here means nextIndex < endPos - 1.
                    if ((nextIndex < endPos - 1)) {
                        index = nextIndex + 1;
                        Utf8Decoder.decodeThreeBytes(firstByte, byteArray[nextIndex], byteArray[index], chars, batch);
                        index++;
                        batch++;
                    } else {
                        throw new IllegalArgumentException(errorMessage);
                    }
                } else {
                    // Any lead byte that is neither two-byte nor three-byte is read as a four-byte
                    // sequence, which needs three trailing bytes in range.
                    if ((nextIndex < endPos - 2)) {
                        byte secondByte = byteArray[nextIndex];
                        byte thirdByte = byteArray[nextIndex + 1];
                        index = nextIndex + 3;
                        Utf8Decoder.decodeFourBytes(firstByte, secondByte, thirdByte, byteArray[nextIndex + 2], chars, batch);
                        // A four-byte sequence fills two char slots with a surrogate pair, so the
                        // output index advances by two.
                        batch += 2;
                    } else {
                        throw new IllegalArgumentException(errorMessage);
                    }
                }
            }
        }
        // batch is the number of chars produced and can be smaller than byteLength.
        return new String(chars, 0, batch);
    }

    /**
     * Writes from offset and returns the absolute index one past the last byte, not a count. For
     * "é" with offset 0 and maxLength 2 it writes 0xC3 0xA9 and returns 2.
     */
    public static int encodeToArray(CharSequence sequence, byte[] outputBytes, int offset, int maxLength) {
        int sequenceLength = sequence.length();
        int maxOffset = (offset + maxLength);
        int index = 0;
        // The ASCII run stops early at the first non-ASCII char or when output room runs out. In
        // both cases the loop below takes over.
        while (index < sequenceLength) {
            int byteOffset = (index + offset);
            if (byteOffset < maxOffset) {
                char ch = sequence.charAt(index);
                if (ch < 128) {
                    outputBytes[byteOffset] = (byte) ch;
                } else {
                    break;
                }
            } else {
                break;
            }
            index++;
        }
        // All chars were ASCII and fitted, so one byte was written per char.
        if (index == sequenceLength) {
            return (offset + sequenceLength);
        }
        int currentOffset = (offset + index);
        while (index < sequenceLength) {
            char ch = sequence.charAt(index);
            // Each branch requires room for its whole sequence before writing. A character that
            // does not fit falls through to the last branch, even an ASCII one.
            if ((ch < 128) && (currentOffset < maxOffset)) {
                outputBytes[currentOffset] = (byte) ch;
                currentOffset++;
            } else if ((ch < 2048) && (currentOffset <= (maxOffset - 2))) {
                int nextOffset = currentOffset + 1;
                outputBytes[currentOffset] = (byte) ((ch >>> 6) | 960);
                currentOffset += 2;
                outputBytes[nextOffset] = (byte) ((ch & '?') | 128);
            } else if ((ch < '\ud800' || '\udfff' < ch) && (currentOffset <= (maxOffset - 3))) {
                outputBytes[currentOffset] = (byte) ((ch >>> '\f') | 480);
                outputBytes[currentOffset + 1] = (byte) (((ch >>> 6) & 63) | 128);
                outputBytes[currentOffset + 2] = (byte) ((ch & '?') | 128);
                currentOffset += 3;
            } else if (currentOffset <= (maxOffset - 4)) {
                // only a surrogate reaches here with room for four bytes
                int nextIndex = index + 1;
                if (nextIndex == sequence.length()) {
                    // The index reported here is one less than the surrogate's own index.
                    throw new ArgumentRangeException(index - 1, sequenceLength);
                }
                char lowSurrogate = sequence.charAt(nextIndex);
                index = nextIndex;
                if (!Character.isSurrogatePair(ch, lowSurrogate)) {
                    throw new ArgumentRangeException(index - 1, sequenceLength);
                }
                int codePoint = Character.toCodePoint(ch, lowSurrogate);
                outputBytes[currentOffset] = (byte) ((codePoint >>> 18) | 240);
                outputBytes[currentOffset + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                outputBytes[currentOffset + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                outputBytes[currentOffset + 3] = (byte) ((codePoint & 63) | 128);
                currentOffset += 4;
            } else {
                // not enough room left in the output array
                if ('\ud800' <= ch && ch <= '\udfff') {
                    // When room runs out on a surrogate, a broken pair is reported as
                    // ArgumentRangeException ahead of the space error.
                    int nextIndex = index + 1;
                    if (nextIndex == sequence.length() || !Character.isSurrogatePair(ch, sequence.charAt(nextIndex))) {
                        throw new ArgumentRangeException(index, sequenceLength);
                    }
                }
                short mask = (short) (Seeds.nextSeed() ^ 0xffff94fa);
                int[] prefixChars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int prefixLength = 0;
                while (reader.hasNext()) {
                    int code = reader.next();
                    CharMapper mapper = CharMapper.of(code);
                    prefixChars[prefixLength] = mapper.charOf(mapper.codeOf(code) - (mask + prefixLength));
                    prefixLength++;
                }
                String message = new StringBuilder(new String(prefixChars, 0, prefixLength)).append(ch)
                        .append(StringUnscrambler.unscramble("", (short) (PcgRandom.nextLong() ^ 0xfffff492)))
                        .append(currentOffset).toString();
                // The message carries the character that did not fit and the output offset where
                // writing stopped.
                throw new ArrayIndexOutOfBoundsException(message);
            }
            index++;
        }
        // Bytes already written stay in outputBytes, even when a later character throws.
        return currentOffset;
    }

    /**
     * Mirrors decodeFromArray, but reads through absolute get calls and checks the range against
     * limit() rather than an array length.
     */
    public static String decodeFromBuffer(ByteBuffer byteBuffer, int bytePos, int byteLength) {
        if (((bytePos | byteLength) | (byteBuffer.limit() - bytePos) - byteLength) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format(DigestHelper.decodeText("", (short) (SlotStore.nextSlot() ^ 0x2734), (short) (SlotStore.nextSlot() ^ 0x395b)), new Object[]{Integer.valueOf(byteBuffer.limit()), Integer.valueOf(bytePos), Integer.valueOf(byteLength)}));
        }
        int endPos = (bytePos + byteLength);
        // Sized by byteLength for the same reason as in decodeFromArray: no byte sequence yields
        // more chars than bytes.
        char[] chars = new char[byteLength];
        int index = bytePos;
        int batch = 0;
        while (index < endPos) {
            byte firstByte = byteBuffer.get(index);
            if (!Utf8Decoder.isAscii(firstByte)) {
                break;
            }
            index++;
            Utf8Decoder.decodeAscii(firstByte, chars, batch);
            batch++;
        }
        // The mixed-content loop matches decodeFromArray step by step, including the trailing-byte
        // checks for each sequence length.
        while (index < endPos) {
            int nextIndex = index + 1;
            byte firstByte = byteBuffer.get(index);
            if (Utf8Decoder.isAscii(firstByte)) {
                int charIndex = batch + 1;
                Utf8Decoder.decodeAscii(firstByte, chars, batch);
                while (nextIndex < endPos) {
                    byte nextByte = byteBuffer.get(nextIndex);
                    if (!Utf8Decoder.isAscii(nextByte)) {
                        break;
                    }
                    index = nextIndex + 1;
                    Utf8Decoder.decodeAscii(nextByte, chars, charIndex);
                    charIndex++;
                    nextIndex = index;
                }
                index = nextIndex;
                batch = charIndex;
            } else {
                boolean twoByteLead = Utf8Decoder.isTwoByteLead(firstByte);
                String errorMessage = StringDecoder3.decodeString("", (short) (PcgRandom.nextLong() ^ 0xffffc296), (short) (PcgRandom.nextLong() ^ 0xffffbdc6));
                if (twoByteLead) {
                    if ((nextIndex < endPos)) {
                        index = nextIndex + 1;
                        Utf8Decoder.decodeTwoBytes(firstByte, byteBuffer.get(nextIndex), chars, batch);
                        batch++;
                    } else {
                        throw new IllegalArgumentException(errorMessage);
                    }
                } else if (Utf8Decoder.isThreeByteLead(firstByte)) {
                    if ((nextIndex < endPos - 1)) {
                        index = nextIndex + 1;
                        Utf8Decoder.decodeThreeBytes(firstByte, byteBuffer.get(nextIndex), byteBuffer.get(index), chars, batch);
                        index++;
                        batch++;
                    } else {
                        throw new IllegalArgumentException(errorMessage);
                    }
                } else {
                    if ((nextIndex < endPos - 2)) {
                        byte secondByte = byteBuffer.get(nextIndex);
                        byte thirdByte = byteBuffer.get(nextIndex + 1);
                        index = nextIndex + 3;
                        Utf8Decoder.decodeFourBytes(firstByte, secondByte, thirdByte, byteBuffer.get(nextIndex + 2), chars, batch);
                        // As in the array version, a four-byte sequence fills two char slots.
                        batch += 2;
                    } else {
                        throw new IllegalArgumentException(errorMessage);
                    }
                }
            }
        }
        // The buffer's position and limit are left unchanged, because only absolute reads were
        // used.
        return new String(chars, 0, batch);
    }
}
