/*
 * Packs text into small values, one per accepted character. encode consumes the scanner a
 * character at a time, flushes the buffer at every multiple of three values, and stops early once
 * the segmenter picks another mode. finish then rewinds the position over unflushed values.
 */
package app.ui;

public final class Base64Encoder extends TextEncoder {
    @Override
    public int getMode() {
        return 3;
    }

    @Override
    public void encode(TokenScanner2 scanner) {
        StringBuilder buffer = new StringBuilder();
        while (scanner.hasNext()) {
            char ch = scanner.nextChar();
            // Position advances before the mode check, so the segmenter judges the character after
            // the one just consumed.
            scanner.position += 1;
            encodeChar(ch, buffer);
            if (buffer.length() % 3 == 0) {
                flushGroup(scanner, buffer);
                if (TextSegmenter.nextMode(scanner.getText(), scanner.position, getMode()) != getMode()) {
                    scanner.setRemaining(0);
                    break;
                }
            }
        }
        finish(scanner, buffer);
    }

    @Override
    public int encodeChar(char ch, StringBuilder buffer) {
        if (ch == ' ') {
            buffer.append((char) 3);
        } else if (ch != '*') {
            if (ch != '>') {
                if (ch != '\r') {
                    if ('0' <= ch && ch <= '9') {
                        // Digits map to 4..13 and letters to 14..39, e.g. '0' (48) minus ',' (44)
                        // gives 4 and 'A' (65) minus '3' (51) gives 14.
                        buffer.append((char) (ch - ',' ));
                    } else if ('A' <= ch && ch <= 'Z') {
                        buffer.append((char) (ch - '3'));
                    } else {
                        TextSegmenter.throwInvalidChar(ch);
                    }
                } else {
                    buffer.append((char) 0);
                }
            } else {
                buffer.append((char) 2);
            }
        } else {
            buffer.append((char) 1);
        }
        return 1;
    }

    @Override
    public void finish(TokenScanner2 scanner, StringBuilder buffer) {
        scanner.beginFinish();
        int remaining = scanner.getSegment().getLength() - scanner.getStart();
        int incompleteGroupSize = buffer.length();
        scanner.position -= incompleteGroupSize;
        // The byte is skipped only when padding equals remaining and both are at most 1, e.g.
        // padding 1 with remaining 1; padding 0 with remaining 1 appends it.
        if (scanner.getPadding() > 1 || remaining > 1 || scanner.getPadding() != remaining) {
            scanner.appendChar((char) 254);
        }
        if (scanner.getRemaining() < 0) {
            scanner.setRemaining(0);
        }
    }
}
