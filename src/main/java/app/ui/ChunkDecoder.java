/*
 * Decodes runs of 6-bit values from a TokenScanner2. Each accepted char is mapped to a value in
 * 0x00–0x3F, and every four values are packed into three 8-bit chars that are appended to the
 * scanner. decode stops when the scanner runs out, or when TextSegmenter.commonPrefix reports
 * fewer than chunkSize() chars at the new position. It then hands the partial group to finish,
 * which either writes the leftover bytes or writes a token and rewinds. finish always ends with
 * switchTo(0).
 */
package app.ui;

public final class ChunkDecoder implements Decoder2 {

    @Override
    public int chunkSize() {
        return 4;
    }

    @Override
    public void decode(TokenScanner2 scanner) {
        StringBuilder builder = new StringBuilder();
        while (scanner.hasRemaining()) {
            char current = scanner.current();
            appendEncoded(current, builder);
            scanner.position++;

            // Only full groups of four values are packed here; a shorter tail stays in builder for
            // finish.
            if (builder.length() < 4) {
                continue;
            }
            scanner.appendText(unpack(builder));
            builder.delete(0, 4);

            // After each full group, fewer than chunkSize() matching chars ahead ends the loop
            // after switchTo(0), leaving builder empty.
            int match = TextSegmenter.commonPrefix(scanner.getChars(), scanner.position, chunkSize());
            boolean canContinue = match == chunkSize();
            if (!canContinue) {
                scanner.switchTo(0);
                break;
            }
        }

        // The value 0x1f is appended after the 0–3 leftover values, so finish always receives 1–4
        // values; a lone 0x1f means no data was left over.
        finish(scanner, builder.append((char) 0x1f));

    }

    public static String unpack(CharSequence sequence) {
        int length = sequence.length();
        // An empty sequence is rejected with IllegalStateException, whose message is built at run
        // time.
        if (length == 0) {
            short seed = (short) (MaskSeed.current() ^ 0xffffc7ad);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int next = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(next);
                codePoints[i] = mapper.toCodePoint(seed + i + mapper.toOffset(next));
                i++;
            }
            throw new IllegalStateException(new String(codePoints, 0, i));
        }
        // Four 6-bit values fill 24 bits, highest first: 1,2,3,4 gives 0x420C4, which splits into
        // 0x04, 0x20 and 0xC4. Missing values count as 0, and a length of 1, 2, or 3 or more
        // yields 1, 2 or 3 chars.
        int value = (sequence.charAt(0) << 18)
                + ((length >= 2 ? sequence.charAt(1) : 0) << 12)
                + ((length >= 3 ? sequence.charAt(2) : 0) << 6)
                + (length >= 4 ? sequence.charAt(3) : 0);

        char byte0 = (char) (value >> 16 & 0xFF);
        char byte1 = (char) (value >> 8 & 0xFF);
        char byte2 = (char) (value & 0xFF);
        StringBuilder result
                = new StringBuilder(3);
        result.append(byte0);
        if (length >= 2) result.append(byte1);
        if (length >= 3) result.append(byte2);
        return result.toString();
    }

    public static void appendEncoded(char source, StringBuilder buffer) {
        // Chars 0x20–0x3F keep their value and 0x40–0x5E drop to 0x00–0x1E, so every appended
        // value fits in 6 bits; any other char goes to TextSegmenter.throwInvalidChar.
        if (source >= 0x20 && source <= 0x3F) {
            buffer.append(source);
        } else if (source >= 0x40 && source <= 0x5E) {
            buffer.append((char) (source - 0x40));
        } else TextSegmenter.throwInvalidChar(source);
    }

    public static void finish(TokenScanner2 scanner, CharSequence chunk) {
        try {
            int chunkLength = chunk.length();
            if (chunkLength == 0) {
                return;
            }
            // A lone trailing char may end the data without any further output
            if (chunkLength == 1) {
                scanner.refreshLayout();
                // available is the layout capacity not yet written. If the remaining chars don't
                // fit, the layout is grown by one and available is recomputed.
                int available = scanner.getLayout().getCapacity() - scanner.getWrittenCount();
                int left = scanner.charsLeft();
                if (left > available) {
                    scanner.growLayout(scanner.getWrittenCount() + 1);
                    available = scanner.getLayout().getCapacity() - scanner.getWrittenCount();
                }
                // When everything left fits into at most two free slots, nothing is written for
                // the lone value.
                if (left <= available && available <= 2) {
                    return;
                }
            }
            // More than four values cannot be packed into three bytes, so they throw.
            if (chunkLength > 4) {
                throw new IllegalStateException(StringCipher.decode("",
                        (short) (CipherSeed.current() ^ 0x7a5a)));
            }

            int index = chunkLength - 1;
            String packed = unpack(chunk);

            // index counts the data values before the appended 0x1f (0–3). A token is considered
            // only when the scanner is exhausted and at most two data values remain. If, after
            // growing the layout by index, three or more slots are free, the packed bytes are
            // written instead.
            boolean addLatchChar = !scanner.hasRemaining() && index <= 2;
            if (index <= 2) {
                scanner.growLayout(scanner.getWrittenCount() + index);
                if (scanner.getLayout().getCapacity() - scanner.getWrittenCount() >= 3) {
                    scanner.growLayout(scanner.getWrittenCount() + packed.length());
                    addLatchChar = false;
                }
            }

            if (addLatchChar) {
                scanner.writeYesToken();
                // Writing the token instead of the bytes moves position back by index, so those
                // chars are left unconsumed.
                scanner.position -= index;
            } else {
                scanner.appendText(packed);
            }
        } finally {
            // finally makes switchTo(0) run on every exit, including the early returns and thrown
            // exceptions.
            scanner.switchTo(0);
        }
    }

}
