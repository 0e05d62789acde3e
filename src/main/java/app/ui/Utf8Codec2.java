/*
 * Encodes strings to UTF-8 byte arrays, decodes byte arrays back to strings, and validates UTF-8
 * that may be split across chunks. Validation returns 0 for complete input, -1 for malformed
 * input, or an int state for a sequence left unfinished at the end. partialState takes that state
 * together with the next chunk, finishes the held sequence, then validates the rest through
 * partialValid and partialValidNonAscii. The ByteBuffer overrides delegate to helpers inherited
 * from Utf8Codec3.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class Utf8Codec2 extends Utf8Codec3 {

	/**
	 * Validates input starting at a non-ASCII byte. Returns 0 when the input is complete and
	 * well-formed, -1 when it is malformed, otherwise the state of an incomplete trailing sequence.
	 */
	public static int partialValidNonAscii(byte[] bytes, int index, int limit) {
		while (index < limit) {
			int next = index + 1;
			byte byte1 = bytes[index];
			if (byte1 < 0) {
				if (byte1 < -32) {
					// two-byte form
					if (next >= limit) {
						return byte1;
					}
					// Lead bytes below -62 (0xC2) are overlong forms or stray continuation bytes,
					// so they fall to the -1 return; a continuation byte is any value up to -65
					// (0xBF).
					if (byte1 >= -62) {
						index += 2;
						if (bytes[next] <= -65) {
							continue;
						}
					}
					return -1;
				}
				if (byte1 < -16) {
					// three-byte form
					if (next >= limit - 1) {
						return Utf8State.stateForBytes(bytes, next, limit);
					}
					int third = index + 2;
					byte byte2 = bytes[next];
					// After 0xE0 the second byte must be at least 0xA0 to rule out overlong forms,
					// and after 0xED it must be below 0xA0 to rule out encoded surrogates.
					if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
						index += 3;
						if (bytes[third] <= -65) {
							continue;
						}
					}
					return -1;
				}
				// four-byte form
				if (next >= limit - 2) {
					return Utf8State.stateForBytes(bytes, next, limit);
				}
				int third = index + 2;
				int byte2 = bytes[next];
				if (byte2 <= -65) {
					byte2 += 112;
					// Adding 112 to the second byte and the lead byte shifted into the top bits
					// keeps the sum in range only for valid pairs: F0 90 gives 0 and passes, F0 80
					// gives -16 and shifts to -1, F4 90 gives 2^30 and shifts to 1, and F4 8F
					// gives 2^30 - 1 and passes.
					if ((byte2 + (byte1 << 28)) >> 30 == 0) {
						int fourth = index + 3;
						if (bytes[third] <= -65) {
							index += 4;
							if (bytes[fourth] <= -65) {
								continue;
							}
						}
					}
				}
				return -1;
			}
			index = next;
		}
		return 0;
	}

	@Override
	public int encodeUtf8(String in, byte[] out, int offset, int length) {
		final int inLength = in.length();
		final int outLimit = offset + length;

		// This simple loop stops when we encounter a char >= 0x80 (i.e. non-ASCII).
		int inIx;
		for (inIx = 0; inIx < inLength; ++inIx) {
			int outPos = offset + inIx;
			if (outPos >= outLimit) {
				break;
			}
			char inChar = in.charAt(inIx);
			if (inChar >= 0x80) break; // non-ASCII, fall-through to slow-path
			out[outPos] = (byte) inChar;
		}
		// loop is done, so either at end of input, out of room, or the current char is not ASCII
		if (inIx == inLength) {
			// All input was ASCII and fit, so the result is the index just past the last byte
			// written.
			return (offset + inLength);
		}

		int outIxWalk = offset + inIx;

		for (; inIx < inLength; inIx++) {
			char inChar = in.charAt(inIx);
			if (inChar < 0x80 && outIxWalk < outLimit) {
				// ASCII
				out[outIxWalk++] = (byte) inChar;
			} else if (inChar < 0x800 && outIxWalk <= outLimit - 2) {
				// 2 bytes, 11 bits
				out[outIxWalk++] = (byte) (0xC0 | inChar >>> 6);
				// For é (U+00E9) these two lines give 0xC3 then 0xA9.
				out[outIxWalk++] = (byte) (0x80 | 0x3F & inChar);
			} else if ((inChar < Character.MIN_SURROGATE || Character.MAX_SURROGATE < inChar)
					&& outIxWalk <= outLimit - 3) {
				// 3 bytes, 16 bits (excluding surrogates that we treat specially)
				out[outIxWalk++] = (byte) (0xE0 | inChar >>> 12);
				out[outIxWalk++] = (byte) (0x80 | 0x3F & inChar >>> 6);
				out[outIxWalk++] = (byte) (0x80 | 0x3F & inChar);
			} else if (outIxWalk <= outLimit - 4) {
				// surrogates, 4 bytes
				int inCharNext = inIx + 1;
				if (inCharNext != in.length()) {
					final char low = in.charAt(inCharNext);
					if (Character.isSurrogatePair(inChar, low)) {
						int codePoint = Character.toCodePoint(inChar, low);
						out[outIxWalk++] = (byte) (0xF0 | codePoint >>> 18);
						out[outIxWalk++] = (byte) (0x80 | 0x3F & codePoint >>> 12);
						out[outIxWalk++] = (byte) (0x80 | 0x3F & codePoint >>> 6);
						out[outIxWalk++] = (byte) (0x80 | 0x3F & codePoint);
						// Moving to the low surrogate lets the loop increment step past the whole
						// pair.
						inIx = inCharNext;
						continue;
					}
					inIx = inCharNext;
				}
				// unpaired surrogate
				throw new InvalidArgumentException2(inIx - 1, inLength);
			} else {
				// not enough room left in the output

				// report an error if the char is an unpaired surrogate
				if ((Character.MIN_SURROGATE <= inChar && inChar <= Character.MAX_SURROGATE)
						&& !(in.length() != inIx + 1 && Character.isSurrogatePair(inChar, in.charAt(inIx + 1)))) {
					throw new InvalidArgumentException2(inIx, inLength);
				}

				// decodes the message prefix
				short seed = (short) (PcgRandom.seedBits() ^ 0xffffd963);
				int[] messageChars = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.nextCodePoint();
					CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
					// Each char is its decoded offset minus (2 * seed + count).
					messageChars[count] = decoder.toCharValue(decoder.offsetOf(codePoint) - (seed + seed + count));
					count++;
				}
				String messagePrefix = new String(messageChars, 0, count);
				throw new ArrayIndexOutOfBoundsException(
						new StringBuilder(messagePrefix)
								.append(inChar)
								.append(CryptoUtil.decodeShortKey("", (short) (SeedGenerator.nextSeedValue() ^ 0xffffa330)))
								.append(outIxWalk).toString());
			}
		}
		return outIxWalk;
	}

	@Override
	public String decodeUtf8(byte[] contents, int offset, int length) throws ConfigException4 {
		// ORing the three values gives a negative result exactly when any one of them is negative;
		// for a 6-byte array with offset 2 and length 5, 6 - 2 - 5 = -1 triggers the exception.
		if ((offset | length | contents.length - offset - length) < 0) {
			Object[] arguments = {contents.length, offset, length};
			String messageFormat = ZipEntryVerifier.decodeString("", (short) (Seeds.baseSeed() ^ 0xffffe2c0), (short) (Seeds.baseSeed() ^ 0xffffad43));
			throw new ArrayIndexOutOfBoundsException(String.format(messageFormat, arguments));
		}
		final int offsetLimit = offset + length;
		// One char per input byte is enough, since no sequence yields more chars than it has
		// bytes.
		char[] chars = new char[length];

		// This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
		int charCursor = 0;
		while (offset < offsetLimit) {
			byte byteInteger = contents[offset];
			if (!Utf8Decoding.isAsciiAlias(byteInteger)) break;
			offset++;
			Utf8Decoding.decodeOneByte(byteInteger, chars, charCursor++);
		}
		int totalOffset = offsetLimit;
		while (offset < totalOffset) {
			byte bt = contents[offset++];
			if (Utf8Decoding.isAsciiAlias(bt)) {
				Utf8Decoding.decodeOneByte(bt, chars, charCursor++);
				while (offset < totalOffset) {
					byte b = contents[offset];
					if (!Utf8Decoding.isAsciiAlias(b)) {
						break;
					}
					offset++;
					Utf8Decoding.decodeOneByte(b, chars, charCursor++);
				}
			} else if (Utf8Decoding.isTwoByteLead(bt)) {
				if (offset >= totalOffset) {
					throw ConfigException4.createFromNamed();
				} else {
					Utf8Decoding.decodeTwoBytes(bt, contents[offset++], chars, charCursor++);
				}
			} else if (Utf8Decoding.isThreeByteLead(bt)) {
				if (offset >= totalOffset - 1) {
					throw ConfigException4.createFromNamed();
				} else {
					Utf8Decoding.decodeThreeBytes(bt, contents[offset++], contents[offset++], chars, charCursor++);
				}
			} else {
				if (offset >= totalOffset - 2) {
					throw ConfigException4.createFromNamed();
				} else {
					Utf8Decoding.decodeFourBytes(bt, contents[offset++], contents[offset++], contents[offset++], chars, charCursor++);
					// A four-byte sequence takes two char slots as a UTF-16 surrogate pair, so the
					// cursor advances a second time.
					charCursor++;
				}
			}
		}
		return new String(chars, 0, charCursor);
	}

	@Override
	public int partialState(int bufferState, byte[] contents, int offset, int limit) {
		// Zero means no sequence was left open, so validation starts directly at offset.
		if (bufferState != 0) {
			if (offset >= limit) {
				// With no new bytes, the held state is returned unchanged.
				return bufferState;
			}
			byte byte1 = (byte) bufferState;
			if (byte1 < -32) {
				// two-byte form
				if (byte1 < -62) {
					return -1;
				}
				if (contents[offset] > -65) {
					return -1;
				}
				offset++;
			} else if (byte1 < -16) {
				// three-byte form
				byte byte2 = (byte) ~(bufferState >> 8);
				if (byte2 == 0) {
					byte2 = contents[offset];
					offset++;
					if (offset >= limit) {
						return Utf8State.stateForTwo(byte1, byte2);
					}
				}
				if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
					return -1;
				}
				if (contents[offset] > -65) {
					return -1;
				}
				offset++;
			} else {
				// four-byte form
				byte byte2 = (byte) ~(bufferState >> 8);
				int next;
				byte byte3;
				if (byte2 == 0) {
					next = offset + 1;
					byte2 = contents[offset];
					if (next >= limit) {
						return Utf8State.stateForTwo(byte1, byte2);
					}
					byte3 = 0;
				} else {
					// When a second byte is held, a third may be held in bits 16 to 23; zero means
					// it must be read from contents.
					byte3 = (byte) (bufferState >> 16);
					next = offset;
				}
				if (byte3 == 0) {
					byte3 = contents[next];
					next++;
					if (next >= limit) {
						return Utf8State.stateForThree(byte1, byte2, byte3);
					}
				}
				// Applies the same lead and second-byte range test as partialValidNonAscii, plus a
				// continuation check on the third byte.
				if (byte2 > -65 || (byte2 + 112 + (byte1 << 28)) >> 30 != 0 || byte3 > -65) {
					return -1;
				}
				offset = next + 1;
				if (contents[next] > -65) {
					return -1;
				}
			}
		}
		// With the held sequence finished, the remaining bytes are validated as fresh input.
		return partialValid(contents, offset, limit);
	}

	@Override
	public String decodeUtf8Buffer(ByteBuffer byteBuffer, int i, int i1) throws ConfigException4 {
		return decodeFromBuffer(byteBuffer, i, i1);
	}

	@Override
	public int partialStateBuffer(int i, ByteBuffer byteBuffer, int i1, int i2) {
		return countPartialBuffer(i, byteBuffer, i1, i2);
	}

	@Override
	public void writeUtf8(String s, ByteBuffer byteBuffer) {
		writeUtf8Buffer(s, byteBuffer);
	}

	/** Skips leading ASCII bytes, then validates the rest. */
	public static int partialValid(byte[] bytes, int index, int limit) {
		// Non-negative bytes are ASCII and need no further checks, so all-ASCII input returns 0.
		for (; index < limit && bytes[index] >= 0; index++) {}
		if (index >= limit) {
			return 0;
		}
		return partialValidNonAscii(bytes, index, limit);
	}
}
