/*
 * Decodes a row by locating the pattern once with findPattern, then trying the EAN-13 decoder and,
 * when it throws NoStackException, the EAN-2 decoder on the same range.
 */
package app.ui;

public final class ParserHolder {
    public static final int[] SUPPORTED_VERSIONS = {1, 1, 2};
    public final Ean2Decoder ean2Decoder = new Ean2Decoder();
    public final Ean13Decoder ean13Decoder = new Ean13Decoder();

    public Result5 decodeRow(int startCode, BitArray row, int startGuardRange) throws NotFoundException {
        int[] decimals = LinearCodeReader.findPattern(row, startGuardRange, false, SUPPORTED_VERSIONS);
        try {
            return this.ean13Decoder.decodeRow(startCode, row, decimals);
        } catch (NoStackException e) {
            return this.ean2Decoder.decodeRow(startCode, row, decimals);
        }
    }
}
