/*
 * Turns a string into a sequence of code characters by handing a shared TokenScanner2 context to
 * six mode encoders in turn. lookahead estimates a cost per mode over the coming characters and
 * picks the cheapest. encodeImpl first tests the text for a fixed prefix and suffix, then loops
 * while the context has input, switching encoder whenever the context reports a next mode. Finally
 * it pads the output to the current set's minimum length. The static block and several methods
 * build strings at run time by shifting each code point with keys from SeededRandom, SlotStore and
 * similar state classes.
 */
package app.ui;

import java.util.Arrays;

public final class TextSegmenter {
    public static final char CHAR_THORN = '\u00fe';
    public static final char CHAR_THORN_SECOND = '\u00fe';
    public static final char CHAR_E_DIAERESIS = '\u00eb';
    public static final char CHAR_ETH = '\u00f0';
    public static final char CHAR_AE = '\u00e6';
    /**
     * This and CHAR_I_ACUTE mark the two prefix and suffix combinations that encodeImpl
     * recognises; each is followed in the output by code 2.
     */
    public static final char CHAR_I_GRAVE = '\u00ec';
    public static final char CHAR_I_ACUTE = '\u00ed';
    public static final char CHAR_I_DIAERESIS = '\u00ef';
    public static final char CHAR_I_CIRCUMFLEX = '\u00ee';
    public static final char CHAR_C_CEDILLA = '\u00e7';
    public static final String HEADER_TEXT;
    public static final String ALT_HEADER_TEXT;
    public static final String SUFFIX_MARK;
    /**
     * First pad character appended when the output is short of the minimum length; any further pad
     * characters come from codeCharAt.
     */
    public static final char MARK_CHAR = '\u0081';
    /**
     * Mode numbers double as indexes into the encoder array in encodeImpl and into the cost arrays
     * of lookahead.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;

    static {
        int headerMask = 0x67a3ce9d ^ 0x67a3e6b3;
        int headerSeed = SeededRandom.next();
        // The and-not/or-not form is an exclusive or, so headerKey is the low 16 bits of
        // headerMask XOR headerSeed.
        short headerKey = (short) (~headerMask & headerSeed | ~headerSeed & headerMask);
        int[] headerChars = new int["".length()];
        StringCursor headerCursor = new StringCursor("");
        int headerLength = 0;
        while (headerCursor.hasNext()) {
            int codePoint = headerCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // Each output code point is the source offset plus headerKey XOR its position,
            // re-encoded through the decoder chosen for that code point.
            headerChars[headerLength] = decoder.encode((headerKey ^ headerLength) + decoder.offset(codePoint));
            // increments headerLength through bitwise carries
            int carry = 1;
            while (carry != 0) {
                int sum = headerLength ^ carry;
                carry = (headerLength & carry) << 1;
                headerLength = sum;
            }
        }
        HEADER_TEXT = new String(headerChars, 0, headerLength);
        int altMask = (0xa789623 | 0xa789fa8) & (~175674915 | ~175677352);
        int altSeed = SlotStore.current();
        ALT_HEADER_TEXT = TextDecoder.decode("", (short) ((altSeed | altMask) & (~altSeed | ~altMask)));
        int suffixSeed = SeedTable.value();
        int suffixMask = (suffixSeed | 0x48789a18) & (~suffixSeed | ~1215863320);
        int stepMask = ~244407329 & 0xe91320d | ~244396557 & 0xe915c21;
        int keySeed = SeededRandom.next();
        short suffixKey = (short) (~suffixMask & keySeed | ~keySeed & suffixMask);
        int stepSeed = SeededRandom.next();
        short suffixStep = (short) (~stepMask & stepSeed | ~stepSeed & stepMask);
        int[] suffixChars = new int["".length()];
        StringCursor suffixCursor = new StringCursor("");
        int suffixLength = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int offset = decoder.offset(codePoint);
            // (k & i) + (k | i) equals k + i for any ints, because the two terms split the bits of
            // k and i between them; with k = 5 and i = 3 it is 1 + 7 = 8.
            int value = (suffixKey & suffixLength) + (suffixKey | suffixLength);
            // adds offset to value through bitwise carries
            while (offset != 0) {
                int sum = value ^ offset;
                offset = (value & offset) << 1;
                value = sum;
            }
            // The step is subtracted after the offset is added, so each character becomes offset +
            // suffixKey + position - suffixStep.
            suffixChars[suffixLength] = decoder.encode(value - suffixStep);
            suffixLength++;
        }
        SUFFIX_MARK = new String(suffixChars, 0, suffixLength);
    }

    public static String encode(String text) {
        // Uses BarSide.LEFT with no limits and without the leading group that compressBinary
        // enables.
        return encodeImpl(text, BarSide.LEFT, null, null, false);
    }

    public static String encodeWithTables(String text, BarSide width, IntPoint2 barcodeWidth, IntPoint2 xdim) {
        return encodeImpl(text, width, barcodeWidth, xdim, false);
    }

    /* Runs the mode encoders over the text and pads the result up to the minimum length of the current set. */
    public static String encodeImpl(String text, BarSide width, IntPoint2 barcodeWidth, IntPoint2 xdim, boolean compressBinary) {
        TextEncoder enc = new TextEncoder();
        CharEscaper escaper = new CharEscaper();
        CharCodec charCodec = new CharCodec();
        Base64Encoder base64 = new Base64Encoder();
        ChunkDecoder chunkDecoder = new ChunkDecoder();
        DigitEncoder digit = new DigitEncoder();
        // The array index is the mode number, so mode 0 runs escaper, mode 1 runs enc, and so on
        // up to mode 5, which runs digit.
        Decoder2[] encoders = new Decoder2[]{escaper, enc, charCodec, base64, chunkDecoder, digit};
        TokenScanner2 ctx = new TokenScanner2(text);
        ctx.setBarSide(width);
        ctx.setLimits(barcodeWidth, xdim);
        short headerKey = (short) (SeededRandom.next() ^ 0x381a);
        short headerStep = (short) (SeededRandom.next() ^ 0x1ba2);
        int[] headerChars = new int["".length()];
        StringCursor headerCursor = new StringCursor("");
        int headerLength = 0;
        while (headerCursor.hasNext()) {
            int codePoint = headerCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int offset = decoder.offset(codePoint);
            // Because + binds tighter than ^, the rotating table key is XORed with headerKey +
            // headerKey + position * headerStep, and the source offset is added afterwards.
            headerChars[headerLength] = decoder.encode((TableDecoder.keys[headerLength % TableDecoder.keys.length] ^ headerKey + headerKey + headerLength * headerStep) + offset);
            headerLength++;
        }
        boolean hasDigitStart = text.startsWith(new String(headerChars, 0, headerLength));
        String suffix = TableDecoder.decode("", (short) (KeyState.value() ^ 0xffff99f0));
        // Both checks must pass. The marker character and code 2 are then written, and position
        // skips the first 7 input characters so the mode loop starts past them.
        if (hasDigitStart && text.endsWith(suffix)) {
            ctx.writeChar(CHAR_I_GRAVE);
            ctx.writeCode(2);
            ctx.position += 7;
        } else {
            short altKey = (short) (OffsetState.value() ^ 0xffff8c42);
            int[] altChars = new int["".length()];
            StringCursor altCursor = new StringCursor("");
            int altLength = 0;
            while (altCursor.hasNext()) {
                int codePoint = altCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                altChars[altLength] = decoder.encode(decoder.offset(codePoint) - (altKey ^ altLength));
                altLength++;
            }
            // The second prefix is tested only when the first combination fails, so a text
            // matching both gets CHAR_I_GRAVE.
            if (text.startsWith(new String(altChars, 0, altLength)) && text.endsWith(suffix)) {
                ctx.writeChar(CHAR_I_ACUTE);
                ctx.writeCode(2);
                ctx.position += 7;
            }
        }
        int currentMode = MODE_ZERO;
        // With compressBinary set, the mode 1 encoder handles the first group before the loop, and
        // the mode it requests becomes the starting mode.
        if (compressBinary) {
            enc.encodeGroup(ctx);
            currentMode = ctx.nextMode();
            ctx.advance();
        }
        while (ctx.hasMore()) {
            encoders[currentMode].process(ctx);
            // A negative nextMode leaves the current encoder in control; otherwise the requested
            // mode is adopted and advance() is called before the next encoder runs.
            if (ctx.nextMode() >= 0) {
                currentMode = ctx.nextMode();
                ctx.advance();
            }
        }
        // Read before flushPending, so the thorn decision uses the count as it stood when the loop
        // ended.
        int leftover = ctx.remaining();
        ctx.flushPending();
        int minLen = ctx.currentSet().minLength();
        // The thorn is written only in modes 1, 2 and 3, and only when leftover is below minLen.
        if (leftover < minLen && currentMode != 0 && currentMode != 5 && currentMode != 4) {
            ctx.writeChar(CHAR_THORN);
        }
        StringBuilder output = ctx.output();
        if (output.length() < minLen) {
            output.append(MARK_CHAR);
        }
        // Padding positions are 1-based: when the output holds 4 characters, the next pad is
        // codeCharAt(5).
        while (output.length() < minLen) {
            output.append(codeCharAt(output.length() + 1));
        }
        return ctx.output().toString();
    }

    /**
     * Spreads pad values by position. base is index*149 mod 253 and 130 is added; values above 254
     * wrap back by 254, so results lie in 1..254. For index 2, base is 45 and the result is 175.
     * For index 5, base is 239, 369 exceeds 254, and the result is 115.
     */
    public static char codeCharAt(int index) {
        int base = (index * 149) % 253;
        int result = base + 130;
        return (char) (result > 254 ? base - 124 : result);
    }

    /**
     * Estimates, from startIdx onward, which of the six modes encodes the coming text most
     * cheaply, starting from currentMode; it returns currentMode unchanged when no text remains.
     * arr holds fractional costs per mode. After four or more characters the rounded-up costs are
     * compared and the first mode clearly cheaper than the rest is returned; if the text ends
     * first, a tie-break on the final costs decides. For "1234" from mode 0, mode 0 costs 2
     * against at least 4 for every other mode, so 0 is returned after the fourth digit.
     */
    public static int lookahead(CharSequence text, int startIdx, int currentMode) {
        if (startIdx >= text.length()) {
            return currentMode;
        }
        float[] arr = new float[6];
        // Staying in the current mode costs nothing and switching costs one unit, more for mode 5.
        // From mode 0 every other mode starts at 1 (mode 5 at 1.25); otherwise mode 0 starts at 1
        // and the rest at 2.
        if (currentMode == 0) {
            arr[1] = 1.0f;
            arr[2] = 1.0f;
            arr[3] = 1.0f;
            arr[4] = 1.0f;
            arr[5] = 1.25f;
        } else {
            arr[0] = 1.0f;
            arr[1] = 2.0f;
            arr[2] = 2.0f;
            arr[3] = 2.0f;
            arr[4] = 2.0f;
            arr[5] = 2.25f;
            arr[currentMode] = 0.0f;
        }
        byte[] latchMask = new byte[6];
        int[] budgets = new int[6];
        int scanOffset = 0;
        while (true) {
            int position = startIdx + scanOffset;
            if (position != text.length()) {
                char current = text.charAt(position);
                scanOffset++;
                // Mode 0 charges half a unit per digit, so two digits share one unit. Any other
                // character first rounds the running cost up, then adds 2 for 128..255 and 1
                // otherwise.
                if (isDigit(current)) {
                    float[] fArr = arr;
                    fArr[0] = fArr[0] + 0.5f;
                } else {
                    if (isHighLatin(current)) {
                        arr[0] = (float) Math.ceil(arr[0]);
                        float[] fArr2 = arr;
                        fArr2[0] = fArr2[0] + 2.0f;
                    } else {
                        arr[0] = (float) Math.ceil(arr[0]);
                        float[] fArr3 = arr;
                        fArr3[0] = fArr3[0] + 1.0f;
                    }
                }
                // Modes 1 to 3 charge two thirds of a unit for characters in their own set, so
                // three such characters fit in two units; other characters cost more.
                if (isUpperAlnum(current)) {
                    float[] fArr4 = arr;
                    fArr4[1] = fArr4[1] + 0.6666667f;
                } else if (isHighLatin(current)) {
                    float[] fArr5 = arr;
                    fArr5[1] = fArr5[1] + 2.6666667f;
                } else {
                    float[] fArr6 = arr;
                    fArr6[1] = fArr6[1] + 1.3333334f;
                }
                if (isLowerAlnum(current)) {
                    float[] fArr7 = arr;
                    fArr7[2] = fArr7[2] + 0.6666667f;
                } else if (isHighLatin(current)) {
                    float[] fArr8 = arr;
                    fArr8[2] = fArr8[2] + 2.6666667f;
                } else {
                    float[] fArr9 = arr;
                    fArr9[2] = fArr9[2] + 1.3333334f;
                }
                if (isCompactChar(current)) {
                    float[] fArr10 = arr;
                    fArr10[3] = fArr10[3] + 0.6666667f;
                } else if (isHighLatin(current)) {
                    float[] fArr11 = arr;
                    fArr11[3] = fArr11[3] + 4.3333335f;
                } else {
                    float[] fArr12 = arr;
                    fArr12[3] = fArr12[3] + 3.3333333f;
                }
                // Mode 4 charges three quarters of a unit for 32..94, so four such characters fit
                // in three units.
                if (isPrintableAscii(current)) {
                    float[] fArr13 = arr;
                    fArr13[4] = fArr13[4] + 0.75f;
                } else if (isHighLatin(current)) {
                    float[] fArr14 = arr;
                    fArr14[4] = fArr14[4] + 4.25f;
                } else {
                    float[] fArr15 = arr;
                    fArr15[4] = fArr15[4] + 3.25f;
                }
                if (isSpecialChar(current)) {
                    float[] fArr16 = arr;
                    fArr16[5] = fArr16[5] + 4.0f;
                } else {
                    float[] fArr17 = arr;
                    fArr17[5] = fArr17[5] + 1.0f;
                }
                // Decisions start once at least four characters have been scanned, and most checks
                // demand a margin of one unit before a mode wins.
                if (scanOffset >= 4) {
                    Arrays.fill(latchMask, (byte) 0);
                    Arrays.fill(budgets, 0);
                    computeCeilings(arr, budgets, Integer.MAX_VALUE, latchMask);
                    if (budgets[0] < minOfFiveCosts(budgets[5], budgets[1], budgets[2], budgets[3], budgets[4])) {
                        return 0;
                    }
                    if (budgets[5] < budgets[0] || budgets[5] + 1 < minOfFour(budgets[1], budgets[2], budgets[3], budgets[4])) {
                        return 5;
                    }
                    if (budgets[4] + 1 < minOfFiveCosts(budgets[5], budgets[1], budgets[2], budgets[3], budgets[0])) {
                        return 4;
                    }
                    if (budgets[2] + 1 < minOfFiveCosts(budgets[5], budgets[1], budgets[4], budgets[3], budgets[0])) {
                        return 2;
                    }
                    if (budgets[3] + 1 < minOfFiveCosts(budgets[5], budgets[1], budgets[4], budgets[2], budgets[0])) {
                        return 3;
                    }
                    // Mode 1 wins outright when strictly cheaper than mode 3. On a tie, the text
                    // beyond the scanned part is searched: a terminator favours 3 and a character
                    // outside the compact set favours 1.
                    if (budgets[1] + 1 < minOfFour(budgets[0], budgets[5], budgets[4], budgets[2])) {
                        if (budgets[1] < budgets[3]) {
                            return 1;
                        }
                        if (budgets[1] == budgets[3]) {
                            for (int idx = startIdx + scanOffset + 1; idx < text.length(); idx++) {
                                char next = text.charAt(idx);
                                if (isTerminator(next)) {
                                    return 3;
                                }
                                if (!isCompactChar(next)) {
                                    return 1;
                                }
                            }
                            return 1;
                        }
                    }
                }
            } else {
                // At the end of text, mode 0 wins any tie for the minimum. A single other cheapest
                // mode is returned, and a tie among other modes falls back to 1.
                Arrays.fill(latchMask, (byte) 0);
                Arrays.fill(budgets, 0);
                int minCost2 = computeCeilings(arr, budgets, Integer.MAX_VALUE, latchMask);
                int totalForcing = sumCounts(latchMask);
                if (budgets[0] == minCost2) {
                    return 0;
                }
                if (totalForcing == 1) {
                    if (latchMask[5] > 0) {
                        return 5;
                    }
                    if (latchMask[4] > 0) {
                        return 4;
                    }
                    if (latchMask[2] > 0) {
                        return 2;
                    }
                    return latchMask[3] > 0 ? 3 : 1;
                }
                return 1;
            }
        }
    }

    /**
     * Rounds every cost up into ceilings and returns the smallest ceiling, or minimumStart if
     * every ceiling exceeds it. Each new minimum clears forcingCounts, so afterwards the counts
     * mark the indexes tied at that minimum. For rounded costs 3, 2, 2, 4, 5, 6 it returns 2, with
     * counts at indexes 1 and 2.
     */
    public static int computeCeilings(float[] costs, int[] ceilings, int minimumStart, byte[] forcingCounts) {
        int minCost = minimumStart;
        for (int idx = 0; idx < 6; idx++) {
            ceilings[idx] = (int) Math.ceil(costs[idx]);
            if (minCost > ceilings[idx]) {
                Arrays.fill(forcingCounts, (byte) 0);
                minCost = ceilings[idx];
            }
            if (minCost == ceilings[idx]) {
                forcingCounts[idx] = (byte) (forcingCounts[idx] + 1);
            }
        }
        return minCost;
    }

    /**
     * Totals the first six counts; lookahead uses this to learn how many modes share the minimum
     * cost.
     */
    public static int sumCounts(byte[] counts) {
        int total = 0;
        for (int idx = 0; idx < 6; idx++) {
            total += counts[idx];
        }
        return total;
    }

    public static int minOfFour(int a, int b, int c, int d) {
        return Math.min(a, Math.min(b, Math.min(c, d)));
    }

    public static int minOfFiveCosts(int a, int b, int c, int d, int e) {
        return Math.min(minOfFour(a, b, c, d), e);
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Counts consecutive digits from start, giving 0 when start is at the end or on a non-digit;
     * for "12a" from 0 it returns 2.
     */
    public static int countDigits(CharSequence text, int start) {
        int length = text.length();
        int idx;
        for (idx = start; idx < length && isDigit(text.charAt(idx)); idx++) {
        }
        return idx - start;
    }

    /**
     * The set that mode 3 charges least for: space, digits, upper-case letters and the terminator
     * characters.
     */
    public static boolean isCompactChar(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || isTerminator(ch);
    }

    public static boolean isLowerAlnum(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperAlnum(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Covers space through '^', which leaves out lower-case letters and the characters above them.
     */
    public static boolean isPrintableAscii(char ch) {
        return ch >= 32 && ch <= 94;
    }

    public static boolean isTerminator(char ch) {
        return ch == '\r' || ch == '>' || ch == '*';
    }

    public static boolean isHighLatin(char ch) {
        return ch >= 128 && ch <= 255;
    }

    public static boolean isSpecialChar(char ch) {
        return false;
    }

    /**
     * Calls lookahead with count as the current mode. When mode 3 or 4 would be kept, the next 3
     * or 4 characters must all belong to that mode's set; otherwise 0 is returned.
     */
    public static int validMode(CharSequence text, int offset, int count) {
        int mode = TextSegmenter.lookahead(text, offset, count);
        if (count == 3 && mode == 3) {
            int limit = Math.min(offset + 3, text.length());
            for (int idx = offset; idx < limit; idx++) {
                if (!isCompactChar(text.charAt(idx))) {
                    return 0;
                }
            }
        } else if (count == 4 && mode == 4) {
            int limit2 = Math.min(offset + 4, text.length());
            for (int idx2 = offset; idx2 < limit2; idx2++) {
                if (!isPrintableAscii(text.charAt(idx2))) {
                    return 0;
                }
            }
        }
        return mode;
    }

    /**
     * Builds a four-digit hex form of the character by prefixing a decoded padding string cut to 4
     * minus the hex length. It then throws IllegalArgumentException with a message joining decoded
     * text, the character and that hex form, closed by ')'.
     */
    public static void throwInvalidChar(char ch) {
        String hex = Integer.toHexString(ch);
        StringBuilder builder = new StringBuilder();
        int padLength = 4 - hex.length();
        short padKey = (short) (KeyState.value() ^ 0xffffa657);
        int[] padChars = new int["".length()];
        StringCursor padCursor = new StringCursor("");
        int padIndex = 0;
        while (padCursor.hasNext()) {
            int codePoint = padCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            padChars[padIndex] = decoder.encode(padKey + padKey + padIndex + decoder.offset(codePoint));
            padIndex++;
        }
        String padded = builder.append(new String(padChars, 0, padIndex).substring(0, padLength)).append(hex).toString();
        throw new IllegalArgumentException(PairKeyDecoder.decode("", (short) (KeyState.value() ^ 0xffff8c2f), (short) (KeyState.value() ^ 0xfffffbd8)) + ch + ShortKeyDecoder.decode("", (short) (MaskState.value() ^ 0xffffc0ba)) + padded + ')');
    }
}
