/*
 * Decodes one row of a Code 93 barcode. decodeRow finds the start pattern with findStartPattern
 * and then repeatedly records nine run widths. patternMask turns each set of widths into a bit
 * mask of its three widest runs, and toChar maps that mask to a character, until the '*' stop
 * character is read. The row is then checked for trailing white space, an optional check character
 * is verified modulo 43, and full-ASCII pairs are optionally expanded. The counters and
 * resultBuffer scratch fields are reused on every call, so calls on one instance must not overlap.
 */
package app.ui;

import java.util.Arrays;
import java.util.Map;

public final class Code93Reader extends OneDReader {

    /**
     * This is the mask patternMask gives for the start and stop character. 148 is binary
     * 010010100, which means runs 1, 4 and 6 (counting from 0) are the wide ones.
     */
    public static final int ASTERISK_CODE = 148;
    public static final String CHARS;
    /**
     * When true, the last decoded character is verified as a check character and then removed from
     * the result.
     */
    public final boolean checkChecksum;
    /**
     * When true, two-character shift sequences are expanded by decodeFullAscii before the result
     * is built.
     */
    public final boolean extendedMode;
    /**
     * Scratch buffer shared by every decodeRow call; its length is reset to zero at the start of
     * each call.
     */
    public final StringBuilder resultBuffer;
    public final int[] counters;

    public static final int[] CHAR_CODES = {};

    // Builds the lookup string from its encoded form.
    static {
        short key = (short) (SlotStore.value() ^ 0x37F6);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point's index is reduced by twice the key plus its position, so equal
            // input characters at different positions give different outputs.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + count));
            count++;
        }
        CHARS = new String(codePoints, 0, count);
    }

    public Code93Reader() {
        this(false);
    }

    public Code93Reader(boolean checkChecksum) {
        this(checkChecksum, false);
    }

    public Code93Reader(boolean checkChecksum, boolean extendedMode) {
        this.checkChecksum = checkChecksum;
        this.extendedMode = extendedMode;
        resultBuffer = new StringBuilder(20);
        counters = new int[9];
    }

    @Override
    public Result5 decodeRow(int rowNumber,
                                     BitArray row,
                                     Map<DecodeHintType,?> hints) throws FormatErrors, NotFoundException, ChecksumException {

        int[] counters = this.counters;
        // Counts left over from an earlier row would corrupt the first pattern read, so the
        // counters are cleared first.
        Arrays.fill(counters, 0);
        StringBuilder result = resultBuffer;
        result.setLength(0);

        int[] start = findStartPattern(row, counters);
        // start[1] is the end of the start pattern, and nextSet skips the light gap to the next
        // dark module where the first data character begins.
        int nextStart = row.nextSet(start[1]);
        int end = row.size();

        char decodedChar;
        int lastStart;
        // Each pass reads nine runs from nextStart, appends their character, and moves past their
        // total width to the next dark module. The loop ends right after the stop character '*'.
        do {
            OneDReader.recordPattern(row, nextStart, counters);
            int pattern = patternMask(counters);
            if (pattern < 0) {
                throw NotFoundException.create();
            }
            decodedChar = toChar(pattern);
            result.append(decodedChar);
            lastStart = nextStart;
            for (int counter : counters) {
                nextStart += counter;
            }
            nextStart = row.nextSet(nextStart);
        } while (decodedChar != '*');


        // This drops the trailing '*'. The start pattern was never appended because reading began
        // after it.
        result.setLength(result.length() - 1);

        // After the loop the counters still hold the stop pattern's runs, so this sum is its
        // width.
        int lastPatternSize = 0;
        for (int counter : counters) {
            lastPatternSize += counter;
        }


        // Unless the stop pattern ends exactly at the row end, the white gap after it must be at
        // least half its width. With a width of 40, a gap of 15 gives 30 < 40 and is rejected,
        // while a gap of 20 gives 40 and is accepted.
        if (nextStart != end && (nextStart - lastStart - lastPatternSize) * 2 < lastPatternSize) {
            throw NotFoundException.create();
        }

        if (checkChecksum) {
            // max is the index of the check character, and only the characters before it are
            // summed.
            int max = result.length() - 1;
            short key = (short) (MaskSource.value() ^ 0x6510);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                codePoints[count] = mapper.fromIndex(key + key + count + mapper.toIndex(codePoint));
                count++;
            }
            String checkChars = new String(codePoints, 0, count);
            int total = 0;
            for (int i = 0; i < max; i++) {
                // Each data character adds its unweighted position in checkChars to the total.
                total += checkChars.indexOf(resultBuffer.charAt(i));
            }
            // The check character must equal checkChars at total mod 43. For example, positions 3
            // and 10 give a total of 13, so it must match checkChars.charAt(13).
            if (result.charAt(max) != checkChars.charAt(total % 43)) {
                throw ChecksumException.create();
            }
            // After a passing check, the check character is removed so it does not appear in the
            // result.
            result.setLength(max);
        }

        // A row holding only start and stop patterns, or only a check character, leaves nothing to
        // return.
        if (result.length() == 0) {

            throw NotFoundException.create();
        }

        String resultString;
        if (extendedMode) {
            resultString = decodeFullAscii(result);
        } else {
            resultString = result.toString();
        }

        // The left point is the midpoint of the start pattern, so a start of [10, 30] gives x =
        // 20. The right point is the midpoint of the stop pattern.
        float left = (float) (start[1] + start[0]) / 2.0f;
        float right = lastStart + lastPatternSize / 2.0f;

        Result5 theResult = new Result5(
                resultString,
                null,
                new ResultPoint[] { new ResultPoint(left, (float) rowNumber),
                                    new ResultPoint(right, (float) rowNumber)},
                BarcodeFormat.CODE_93);
        theResult.putMetadata(ResultMetadataKey.TAG, ReflectionUtils2.decode("", (short) (Seeds.value() ^ 0xFFFFA32F), (short) (Seeds.value() ^ 0xFFFFBED2)));
        return theResult;

    }

    /**
     * Slides a window of counters.length runs across the row, starting at the first dark module,
     * with runs alternating dark and light. When the window is full, masks to ASTERISK_CODE and
     * has enough light space before it, the method returns {patternStart, i}. Otherwise the window
     * moves by one dark and one light run, so colors stay aligned. Reaching the row end throws
     * NotFoundException.
     */
    public static int[] findStartPattern(BitArray row, int[] counters) throws NotFoundException {
        int width = row.size();
        int rowOffset = row.nextSet(0);

        int patternStart = rowOffset;
        int patternLength = counters.length;

        int counterPosition = 0;
        boolean isWhite = false;
        for (int i = rowOffset; i < width; i++) {
            // The pixel matches the current run's color (dark while isWhite is false), so the
            // current run just grows.
            if (row.bit(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    // Look for whitespace before start pattern, >= 50% of width of start pattern
                    if (patternMask(counters) == ASTERISK_CODE &&
                        row.rangeMatches(Math.max(0, patternStart - (i - patternStart) / 2), patternStart, false)) {
                        return new int[]{patternStart, i};
                    }
                    // With nine counters at position 8, runs 2..8 move down to slots 0..6, slots 7
                    // and 8 are cleared, and the position drops to 7. The line below then starts
                    // the new run in slot 7 with width 1.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.create();
    }

    // Marks the three widest counters as set bits; returns -1 when no such pattern exists.
    public static int patternMask(int[] counters) {
        int length = counters.length;
        int maxPeak = 0;
        // Each pass raises the threshold to the next larger counter value, and counters above it
        // count as wide. For {1,3,1,1,3,1,3,1,1} the first threshold is 1, three 3s are wide with
        // a sum of 9, and since 6 < 9 for each, the mask is 148. Equal or all-zero counters
        // produce no wide runs and return -1.
        do {
            int minPeak = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minPeak && counter > maxPeak) {
                    minPeak = counter;
                }
            }
            int ones = 0;
            int sum = 0;
            int wideCounters = 0;
            for (int i = 0; i < length; i++) {
                int counter = counters[i];
                if (counter > minPeak) {
                    // The first counter maps to the highest bit, so the mask reads left to right.
                    ones |= 1 << (length - 1 - i);
                    wideCounters++;
                    sum += counter;
                }
            }
            if (wideCounters == 3) {
                for (int i = 0; i < length && wideCounters > 0; i++) {
                    int counter = counters[i];
                    if (counter > minPeak) {
                        wideCounters--;
                        // A single wide run that is at least half the combined wide width rejects
                        // the whole pattern.
                        if (counter * 2 >= sum) {
                            return -1;
                        }
                    }
                }
                return ones;
            } else if (wideCounters <= 3) {
                return -1;
            }
            // More than three runs are wide, so the threshold rises to exclude the narrowest of
            // them on the next pass.
            maxPeak = minPeak;
        } while (true);
    }

    /**
     * Finds the mask's index in CHAR_CODES and returns the character at that index of a string
     * from CryptoUtil.decode. ASTERISK_CODE gives '*', and any other mask throws
     * NotFoundException.
     */
    public static char toChar(int pattern) throws NotFoundException {
        for (int i = 0; i < CHAR_CODES.length; i++) {
            if (CHAR_CODES[i] == pattern) {
                return CryptoUtil.decode("", (short) (PcgRandom.value() ^ 0xFFFFEE55)).charAt(i);
            }
        }
        if (pattern == ASTERISK_CODE) {
            return '*';
        }
        throw NotFoundException.create();
    }

    public static String decodeFullAscii(CharSequence encoded) throws FormatErrors {
        int length = encoded.length();
        StringBuilder decoded = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = encoded.charAt(i);
            if (c == '+' || c == '$' || c == '%' || c == '/') {
                // The shift character and the one after it are consumed together as a single
                // output character.
                char next = encoded.charAt(i + 1);
                char decodedChar = '\0';
                switch (c) {
                    case '+':
                        // +A to +Z map to a to z
                        if (next >= 'A' && next <= 'Z') {
                            // For example, 'A' (65) + 32 gives 97, 'a'.
                            decodedChar = (char) (next + 32);
                        } else {
                            throw FormatErrors.create();
                        }
                        break;
                    case '$':
                        // $A to $Z map to control codes SH to SB
                        if (next >= 'A' && next <= 'Z') {
                            // For example, 'A' (65) - 64 gives 1.
                            decodedChar = (char) (next - 64);
                        } else {
                            throw FormatErrors.create();
                        }
                        break;
                    case '%':
                        // %A to %E map to control codes ESC to US
                        if (next >= 'A' && next <= 'E') {
                            // 'A' - 38 gives 27 and 'E' gives 31.
                            decodedChar = (char) (next - 38);
                        } else if (next >= 'F' && next <= 'J') {
                            // 'F' (70) - 11 gives 59, ';', through 'J', which gives 63, '?'.
                            decodedChar = (char) (next - 11);
                        } else if (next >= 'K' && next <= 'O') {
                            // 'K' (75) + 16 gives 91, '[', through 'O', which gives 95, '_'.
                            decodedChar = (char) (next + 16);
                        } else if (next >= 'P' && next <= 'T') {
                            // 'P' (80) + 43 gives 123, '{', through 'T', which gives 127.
                            decodedChar = (char) (next + 43);
                        } else if (next == 'U') {
                            decodedChar = '\0'; // map to NUL!
                        } else if (next == 'V') {
                            decodedChar = '@';
                        } else if (next == 'W') {
                            decodedChar = '`';
                        } else if (next == 'X' || next == 'Y' || next == 'Z') {
                            decodedChar = 127;
                        } else {
                            throw FormatErrors.create();
                        }
                        break;
                    case '/':
                        // /A to /O map to ! to / and /Z maps to :
                        if (next >= 'A' && next <= 'O') {
                            // 'A' - 32 gives 33, '!', and 'O' gives 47, '/'.
                            decodedChar = (char) (next - 32);
                        } else if (next == 'Z') {
                            decodedChar = ':';
                        } else {
                            throw FormatErrors.create();
                        }
                        break;
                    // The outer test limits c to these four characters, so this branch is never
                    // taken.
                    default:
                }
                decoded.append(decodedChar);
                // bump up i again since we read two characters
                i++;
            } else {
                decoded.append(c);
            }
        }
        return decoded.toString();
    }
}
