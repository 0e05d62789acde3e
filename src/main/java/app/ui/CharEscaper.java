package app.ui;

/**
 * A {@link Decoder2} that writes codes for the text at the scanner's position: pairs of digits
 * are packed into one code, mode changes and single chars get codes of their own.
 */
public final class CharEscaper implements Decoder2 {

    /**
     * Packs two digit chars into one code.
     * @param c0 the first digit
     * @param c1 the second digit
     * @return the packed code
     */
    public static char encodePair(char c0, char c1) {
        if (TextSegmenter.isDigit(c0) && TextSegmenter.isDigit(c1)) {
            return (char) (130 + (c0 - '0') * 10 + (c1 - '0'));
        }
        short key = (short) (SeedGenerator3.nextSeedValue() ^ 0xffffa3d0);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count));
            count++;
        }
        String nativeObfz = new String(codePoints, 0, count);
        throw new IllegalArgumentException(nativeObfz + c0 + c1);
    }

    /**
     * Writes the code(s) for the text at the scanner's position and moves on.
     */
    @Override
    public void process(TokenScanner2 scanner) {
        if (TextSegmenter.countDigits(scanner.getSourceText(),scanner.position) >=2){
            // at least two digits follow: pack them into one code
            scanner.emit(encodePair(scanner.getSourceText().charAt(scanner.position), scanner.getSourceText().charAt(scanner.position +1)));
            scanner.position += 2;
            return;
        }
        char currentChar = scanner.readChar();
        int newState = TextSegmenter.detectMode(scanner.getSourceText(), scanner.position, getMinState());
        if (newState == getMinState()) {
            if (TextSegmenter.isNormal(currentChar)) {
                // a prefix code, then the char shifted down
                scanner.emit(NORMAL_BASE_CHAR);
                scanner.emit((char) (currentChar - NORMAL_OFFSET));
                scanner.position++;
            } else {
                // any other char is written shifted up by one
                scanner.emit((char) (currentChar + 1));
                scanner.position++;
            }
        } else {
            switch (newState) {
                case 1:
                    scanner.emit(NEW_LINE_BASE_CHAR);
                    scanner.advance(1);
                    break;
                case 2:
                    scanner.emit('\u00ef');
                    scanner.advance(2);
                    break;
                case 3:
                    scanner.emit('\u00ee');
                    scanner.advance(3);
                    break;
                case 4:
                    scanner.emit('\u00f0');
                    scanner.advance(4);
                    break;
                case 5:
                    scanner.emit('\u00e7');
                    scanner.advance(5);
                    break;
                default:
                    short key = (short) (SeedGenerator4.nextSeedValue() ^ 0xffff9975);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                        codePoints[count] = mapper.fromValue((key ^ count) + mapper.toValue(codePoint));
                        count++;
                    }
                    String nativeObfz = TextUtil.concat(new String(codePoints, 0, count), newState);
                    throw new IllegalStateException(nativeObfz);
            }
        }

    }

    @Override
    public int getMinState() {
        return 0;
    }

    private static final char NORMAL_BASE_CHAR = (char) 235;
    private static final char NORMAL_OFFSET = 127;
    private static final char NEW_LINE_BASE_CHAR = (char) 230;
}
