/*
 * Parses scanned CODE results into a PermissionInfo2 record after cleaning, format, checksum and
 * character checks. parse strips the raw text with STRIP_PATTERN, requires a full FORMAT_PATTERN
 * match, then runs hasValidChecksum, which combines weightOf, charValue and checkChar, and finally
 * slices fixed positions, passing one character through letterValue and the first three through
 * decodeArea. The character helpers signal unexpected input by throwing IllegalArgumentException,
 * which parse catches and turns into null just like its earlier rejections.
 */
package app.ui;

import java.util.regex.Pattern;

public final class IdCardParser extends UrlParser {
    /**
     * Compiled once during class initialization; every match is removed from the raw text before
     * any validation.
     */
    public static final Pattern STRIP_PATTERN = Pattern.compile(StringCipher.decode("",
            (short) (SeedGenerator2.nextSeed() ^ 0x1ec4), (short) (SeedGenerator2.nextSeed() ^ 0x4be6)));
    /**
     * Must match the whole stripped text, since matches() is used rather than find(), before the
     * checksum or slicing runs.
     */
    public static final Pattern FORMAT_PATTERN = Pattern.compile(ZipEntryVerifier.decryptString("",
            (short) (SeedSupplier.nextSeed() ^ 0xfffff222)));

    @Override
    public PermissionInfo2 parse(Result5 rawResult) {
        // Results of any other symbol type give null immediately.
        if (rawResult.getType() != SymbolFormat.CODE) {
            return null;
        }
        String rawText = rawResult.getText();
        // Removal happens before trim, so whitespace left at either end by the replacement is
        // still cut.
        String codeText = STRIP_PATTERN.matcher(rawText).replaceAll("").trim();
        if (!FORMAT_PATTERN.matcher(codeText).matches()) {
            return null;
        }
        // The try spans both the checksum and the slicing because charValue, weightOf and
        // letterValue throw IllegalArgumentException on unexpected characters or positions.
        try {
            if (!hasValidChecksum(codeText)) {
                return null;
            }
            // The first three characters go into the record and into decodeArea, which reads only
            // the first two of them.
            String provinceCityCode = codeText.substring(0, 3);
            // Fields come from fixed slices [0,3), [3,9), [9,17), [3,8) and everything from index
            // 11 on; index 9 goes through letterValue and index 10 is passed as a raw char. The
            // slice to 17 needs at least 17 characters, and only IllegalArgumentException is
            // caught here.
            return new PermissionInfo2(codeText, provinceCityCode, codeText.substring(3, 9), codeText.substring(9, 17),
                    decodeArea(provinceCityCode), codeText.substring(3, 8), letterValue(codeText.charAt(9)),
                    codeText.charAt(10), codeText.substring(11));
        } catch (IllegalArgumentException e) {
            // A character outside the helpers' ranges, or a text longer than 17 characters that
            // reaches weightOf(18), ends here as null.
            return null;
        }
    }

    /**
     * Maps one character onto a continuous run of integers: 'E'..'H' give 1984..1987, 'J'..'N'
     * 1988..1992, 'P' 1993, 'R'..'T' 1994..1996, 'V'..'Y' 1997..2000, '1'..'9' 2001..2009 and
     * 'A'..'D' 2010..2013. Each offset makes its range start where the previous one ended; I, O,
     * Q, U, Z, '0' and every other character throw.
     */
    public static int letterValue(char value) {
        if (value >= 'E' && value <= 'H') {
            return value + 1915;
        }
        if (value >= 'J' && value <= 'N') {
            return value + 1914;
        }
        if (value == 'P') {
            return 1993;
        }
        if (value >= 'R' && value <= 'T') {
            return value + 1912;
        }
        if (value >= 'V' && value <= 'Y') {
            return value + 1911;
        }
        if (value >= '1' && value <= '9') {
            // Digits use their char code, so '1' (49) + 1952 = 2001.
            return value + 1952;
        }
        if (value >= 'A' && value <= 'D') {
            return value + 1945;
        }
        throw new IllegalArgumentException();
    }

    // Weighted sum of all characters modulo 11 must match the check character at position 8.
    public static boolean hasValidChecksum(CharSequence nationalCodeWithChecksum) {
        // The sum covers every character, including the check character, but weightOf(9) is 0, so
        // index 8 never affects its own check.
        int weightedSum = 0;
        for (int i = 0; i < nationalCodeWithChecksum.length(); i++) {
            // Positions are 1-based for weightOf, so a 17-character text uses weights
            // 8,7,6,5,4,3,2,10,0,9,8,7,6,5,4,3,2, and an 18th character makes weightOf throw.
            weightedSum += weightOf(i + 1) * charValue(nationalCodeWithChecksum.charAt(i));
        }
        // The sum is never negative, so the remainder lies in 0..10 and checkChar cannot throw
        // here; remainder 10 expects 'X'. The text needs at least 9 characters for charAt(8).
        return nationalCodeWithChecksum.charAt(8) == checkChar(weightedSum % 11);
    }

    /**
     * Letters are numbered within three runs, so different letters share values: 'A' - '@' = 1,
     * 'J' - 'I' = 1 and 'S' - 'Q' = 2, giving A..I 1..9, J..R 1..9 and S..Z 2..9; digits keep
     * their own value, and anything else, lowercase included, throws.
     */
    public static int charValue(char ch) {
        if (ch >= 'A' && ch <= 'I') {
            return ch - '@';
        }
        if (ch >= 'J' && ch <= 'R') {
            return ch - 'I';
        }
        if (ch >= 'S' && ch <= 'Z') {
            return ch - 'Q';
        }
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        }
        throw new IllegalArgumentException();
    }

    /**
     * Weights by 1-based position: 1..7 give 8 down to 2, 8 gives 10, 9 gives 0, and 10..17 give 9
     * down to 2; positions outside 1..17 throw.
     */
    public static int weightOf(int digit) {
        if (digit >= 1 && digit <= 7) {
            return 9 - digit;
        }
        if (digit == 8) {
            return 10;
        }
        if (digit == 9) {
            return 0;
        }
        if (digit >= 10 && digit <= 17) {
            return 19 - digit;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Turns a remainder into the expected check character: 0..9 become '0'..'9' because 48 is the
     * code of '0', 10 becomes 'X', and values above 10 throw.
     */
    public static char checkChar(int mod) {
        if (mod < 10) {
            return (char) (mod + 48);
        }
        if (mod == 10) {
            return 'X';
        }
        throw new IllegalArgumentException();
    }

    /**
     * Chooses a label from the first two characters, so the input needs at least two; every prefix
     * and middle-character pair not listed below falls through to null.
     */
    public static String decodeArea(CharSequence nationalCodePrefix) {
        char prefix = nationalCodePrefix.charAt(0);
        char middle = nationalCodePrefix.charAt(1);
        // The marker is built for every prefix except '9', though only 'W', and 'S' with a middle
        // of N..T, return it.
        if (prefix != '9') {
            // decode the obfuscated marker shared by several prefixes
            short markerKey = (short) (SeedSource.nextSeed() ^ 0xffffd398);
            short markerStep = (short) (SeedSource.nextSeed() ^ 0xffffe6cb);
            int[] markerCodes = new int["".length()];
            CodePointIterator markerChars = new CodePointIterator("");
            int markerLength = 0;
            while (markerChars.hasNext()) {
                int codePoint = markerChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each index's step product is XORed with the key before being added to the code
                // point's value.
                markerCodes[markerLength] = codec.fromValue((markerLength * markerStep ^ markerKey) + codec.toValue(codePoint));
                markerLength++;
            }
            String marker = new String(markerCodes, 0, markerLength);
            // 'S' and 'Z' are handled outside the switch; every other prefix goes through the
            // nested switches.
            if (prefix != 'S') {
                if (prefix != 'Z') {
                    switch (prefix) {
                        // Prefixes 1, 4 and 5 return the same label whatever the middle character
                        // is.
                        case '1':
                        case '4':
                        case '5':
                            {
                                short key = (short) (PubKeyEntry2.nextSeed() ^ 0x6a5c);
                                short step = (short) (PubKeyEntry2.nextSeed() ^ 0x22b7);
                                int[] codes = new int["".length()];
                                CodePointIterator chars = new CodePointIterator("");
                                int length = 0;
                                while (chars.hasNext()) {
                                    int codePoint = chars.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int value = codec.toValue(codePoint);
                                    codes[length] = codec.fromValue((KeyedDecoder.keys[length % KeyedDecoder.keys.length]
                                            ^ key + key + length * step) + value);
                                    length++;
                                }
                                return new String(codes, 0, length);
                            }
                        // Prefix 2 also ignores the middle character.
                        case '2':
                            return CacheUtils.decodeWithKeys("", (short) (SeedSource.nextSeed() ^ 0xffffad5a),
                                    (short) (SeedSource.nextSeed() ^ 0xffffe7c8));
                        case '3':
                            // Prefix 3 needs an uppercase middle in A..W; anything else breaks out
                            // to the final null.
                            if (middle >= 'A' && middle <= 'W') {
                                short key = (short) (SeedProvider.nextSeed() ^ 0xffffae81);
                                int[] codes = new int["".length()];
                                CodePointIterator chars = new CodePointIterator("");
                                int length = 0;
                                while (chars.hasNext()) {
                                    int codePoint = chars.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    codes[length] = codec.fromValue(codec.toValue(codePoint)
                                            - (KeyedDecoder.keys[length % KeyedDecoder.keys.length] ^ key + length));
                                    length++;
                                }
                                return new String(codes, 0, length);
                            }
                            break;
                        default:
                            // Letters not matched above drop through nested default branches, and
                            // each break inside leads to the return null at the end.
                            switch (prefix) {
                                case 'J':
                                    // J accepts only middle characters A..T.
                                    if (middle >= 'A' && middle <= 'T') {
                                        short key = (short) (SeedGenerator2.nextSeed() ^ 0x3912);
                                        int[] codes = new int["".length()];
                                        CodePointIterator chars = new CodePointIterator("");
                                        int length = 0;
                                        while (chars.hasNext()) {
                                            int codePoint = chars.next();
                                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                                            codes[length] = codec.fromValue((key ^ length) + codec.toValue(codePoint));
                                            length++;
                                        }
                                        return new String(codes, 0, length);
                                    }
                                    break;
                                case 'K':
                                    // K accepts only middle characters L..R.
                                    if (middle >= 'L' && middle <= 'R') {
                                        return KeyedDecoder.decodeWithTable("", (short) (SeedSupplier.nextSeed() ^ 0xfffffaf7));
                                    }
                                    break;
                                // L places no condition on the middle character.
                                case 'L':
                                    {
                                        short key = (short) (SeedState.nextSeed() ^ 0x79ef);
                                        short step = (short) (SeedState.nextSeed() ^ 0x379f);
                                        int[] codes = new int["".length()];
                                        CodePointIterator chars = new CodePointIterator("");
                                        int length = 0;
                                        while (chars.hasNext()) {
                                            int codePoint = chars.next();
                                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                                            codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + step);
                                            length++;
                                        }
                                        return new String(codes, 0, length);
                                    }
                                case 'M':
                                    // M accepts only middle characters A..E.
                                    if (middle >= 'A' && middle <= 'E') {
                                        short key = (short) (SeedSupplier.nextSeed() ^ 0xffff9ef9);
                                        short step = (short) (SeedSupplier.nextSeed() ^ 0xffff8f90);
                                        int[] codes = new int["".length()];
                                        CodePointIterator chars = new CodePointIterator("");
                                        int length = 0;
                                        while (chars.hasNext()) {
                                            int codePoint = chars.next();
                                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                                            codes[length] = codec.fromValue(codec.toValue(codePoint) - (length * step ^ key));
                                            length++;
                                        }
                                        return new String(codes, 0, length);
                                    }
                                    break;
                                default:
                                    switch (prefix) {
                                        case 'V':
                                            // V splits by middle: F..R and S..W give different
                                            // labels, and other middles give null.
                                            if (middle >= 'F' && middle <= 'R') {
                                                return TextDecoder.decodeText("",
                                                        (short) (SeedProvider.nextSeed() ^ 0xffffaddb));
                                            }
                                            if (middle >= 'S' && middle <= 'W') {
                                                short key = (short) (SeedSupplier.nextSeed() ^ 0xffffa53d);
                                                int[] codes = new int["".length()];
                                                CodePointIterator chars = new CodePointIterator("");
                                                int length = 0;
                                                while (chars.hasNext()) {
                                                    int codePoint = chars.next();
                                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                    codes[length] = codec.fromValue(codec.toValue(codePoint)
                                                            - (key + key + key + length));
                                                    length++;
                                                }
                                                return new String(codes, 0, length);
                                            }
                                            break;
                                        case 'W':
                                            // W returns the shared marker whatever the middle is.
                                            return marker;
                                        case 'X':
                                            // X accepts a middle of '0' or '3'..'9'; '1', '2' and
                                            // non-digits break out to null.
                                            if (middle != '0' && (middle < '3' || middle > '9')) {
                                                break;
                                            }
                                            return ZipEntryVerifier.decryptWithKeys("",
                                                    (short) (SeedHolder.nextSeed() ^ 0xffff9291),
                                                    (short) (SeedHolder.nextSeed() ^ 0xffffbff4));
                                        default:
                                            break;
                                    }
                                    break;
                            }
                            break;
                    }
                } else if (middle >= 'A' && middle <= 'R') {
                    short key = (short) (SeedSource.nextSeed() ^ 0xfffff577);
                    int[] codes = new int["".length()];
                    CodePointIterator chars = new CodePointIterator("");
                    int length = 0;
                    while (chars.hasNext()) {
                        int codePoint = chars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
                        length++;
                    }
                    return new String(codes, 0, length);
                }
            } else {
                // S splits by middle: A..M gives its own label, N..T the shared marker, and other
                // middles give null.
                if (middle >= 'A' && middle <= 'M') {
                    return CryptoUtil.decodeString("", (short) (SeedSupplier.nextSeed() ^ 0xffff8965));
                }
                if (middle >= 'N' && middle <= 'T') {
                    return marker;
                }
            }
        } else if (middle >= 'A' && middle <= 'E' || middle >= '3' && middle <= '9') {
            // Reached for prefix 9 with a middle of A..E or 3..9; && binds tighter than ||, so the
            // two ranges are alternatives.
            return TextDecoder.decode("", (short) (SeedSupplier.nextSeed() ^ 0xffff9ad8));
        }
        // Reached by every unlisted prefix and by listed prefixes whose middle character falls
        // outside the accepted range.
        return null;
    }
}
