/*
 * Reads a two-dimensional matrix barcode from an image. With the PURE_BARCODE hint it cuts the
 * module grid straight from the image's corner pixels. Otherwise MatrixDetector finds the symbol
 * and its corner points. Either grid goes to one shared Decoder, and the decoded text, bytes,
 * points and optional metadata are packed into a Result5.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public class PatternReader implements Reader {

    /**
     * Shared empty array used as the point list on the pure-barcode path.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    public final Decoder getDecoder() {
        return decoder;
    }

    /**
     * Walks the diagonal from the start pixel and counts colour changes, starting from the
     * expectation that the pixel is set. It stops at the fifth change and returns the diagonal
     * steps divided by 7. For example, stopping 28 steps from the start gives 4.0. It throws if
     * the walk reaches the right or bottom edge first.
     */
    public static float measureModuleSize(int[] startPattern, BitMatrix matrix) throws NotFoundException {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        
        int startX = startPattern[0];
        int startY = startPattern[1];
        
        boolean foundBlack = true;
        int runCount = 0;
        
        int x = startX;
        int y = startY;
        
        while (x < width && y < height) {
            if (foundBlack != matrix.get(x, y)) {
                runCount++;
                if (runCount == 5) {
                    break;
                }
                foundBlack = !foundBlack;
            }
            x++;
            y++;
        }
        
        // A break always leaves x below width, so this only fires when the walk ran off the
        // matrix.
        if (x == width || y == height) {
            throw NotFoundException.getInstance();
        }
        
        return (x - startX) / 7.0f;
    }

    public static BitMatrix extract(BitMatrix image) throws NotFoundException {
        int[] topLeft = image.getTopLeft();
        int[] bottomRight = image.getBottomRight();
        
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getInstance();
        }
        
        float moduleSize = measureModuleSize(topLeft, image);
        
        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        int right = bottomRight[0];
        
        if (left >= right || top >= bottom) {
            throw NotFoundException.getInstance();
        }
        
        // Forces a square by setting right from the height. For example top 10, bottom 109 and
        // left 10 give right 109.
        if (bottom - top != right - left) {
            right = left + (bottom - top);
            if (right >= image.getWidth()) {
                throw NotFoundException.getInstance();
            }
        }
        
        // Rounded module counts; with a module size of 4.0 and a span of 100 pixels, each is 25.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getInstance();
        }
        
        if (matrixHeight != matrixWidth) {
            throw NotFoundException.getInstance();
        }
        
        // Moves the first sample half a module inward; a module size of 4.0 gives 2.
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;
        
        // Overshoot of the last sample column past right. For example 12 + (int)(4.0 × 24) − 109 =
        // −1, so left stays. An overshoot larger than the nudge rejects the image.
        int nudgedTooFarRight = left + (int) (moduleSize * (matrixWidth - 1)) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                throw NotFoundException.getInstance();
            }
            left -= nudgedTooFarRight;
        }
        
        int nudgedTooFarDown = top + (int) (moduleSize * (matrixHeight - 1)) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                throw NotFoundException.getInstance();
            }
            top -= nudgedTooFarDown;
        }
        
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        
        // Reads one pixel per module at left + (int)(x × moduleSize) and top + (int)(y ×
        // moduleSize), so positions are truncated, not rounded.
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + (int) (x * moduleSize), iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        
        return bits;
    }

    /**
     * Nothing to clear; the one decoder is reused across calls.
     */
    @Override
    public void reset() {}

    @Override
    public Result5 decode(ImageInput image) throws FormatErrors, NotFoundException {
        // With null hints the detector path is taken.
        return decode(image, null);
    }

    @Override
    public Result5 decode(ImageInput image, Map<DecodeHint, ?> hints) throws FormatErrors, NotFoundException {
        DetectorResult detectorResult;
        ResultPoint[] points;
        
        // The key's presence alone selects the pure path; its value is not read.
        if (hints != null && hints.containsKey(DecodeHint.PURE_BARCODE)) {
            BitMatrix bits = extract(image.getMatrix());
            detectorResult = decoder.decodeMatrix(bits, hints);
            points = NO_POINTS;
        } else {
            BitMatrix image1 = image.getMatrix();
            MatrixDetector detector = new MatrixDetector(image1);
            BaseFilter detectorResult1 = detector.detect(hints);
            detectorResult = decoder.decodeMatrix(detectorResult1.getBits(), hints);
            points = detectorResult1.getPoints();
        }
        
        // The extra receives the chosen points, which are empty on the pure path.
        if (detectorResult.getExtra() instanceof ArraySwapper) {
            ((ArraySwapper) detectorResult.getExtra()).applyPoints(points);
        }
        
        String text = detectorResult.getText();
        byte[] rawBytes = detectorResult.getRawBytes();
        // Every result gets the same format, whichever path was used.
        BarcodeFormat format = BarcodeFormat.DEFAULT;
        Result5 result = new Result5(text, rawBytes, points, format);
        
        List byteSegments = detectorResult.getByteSegments();
        // Byte segments, error-correction level and structured-append data are added only when the
        // decoder supplied them; the symbology identifier is always added.
        if (byteSegments != null) {
            result.putMetadata(DecodeHintType.BYTE_SEGMENTS, byteSegments);
        }
        
        String ecLevel = detectorResult.getErrorCorrectionLevel();
        if (ecLevel != null) {
            result.putMetadata(DecodeHintType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        
        if (detectorResult.hasStructuredAppend()) {
            result.putMetadata(DecodeHintType.STRUCTURED_APPEND_SEQUENCE, detectorResult.getStructuredAppendSequence());
            result.putMetadata(DecodeHintType.STRUCTURED_APPEND_PARITY, detectorResult.getStructuredAppendParity());
        }

        result.putMetadata(DecodeHintType.SYMBOLOGY_IDENTIFIER, detectorResult.getSymbology());
        
        DecodeHintType otherKey = DecodeHintType.OTHER;
        StringBuilder sb = new StringBuilder();
        
        // Two SeedGenerator values are drawn in this order, the first for KEY and the second for
        // SEED, and both are truncated to short.
        short KEY = (short) (SeedGenerator.next() ^ 0xffffda79);
        short SEED = (short) (SeedGenerator.next() ^ 0xffff87bf);

        // The prefix is stored encoded and decoded character by character at runtime
        int[] decoded = new int["{T".length()];
        StringCursor it = new StringCursor("{T");
        int i = 0;
        while (it.hasNext()) {
            int cp = it.nextCodePoint();
            CharDecoder obf = CharDecoder.forCodePoint(cp);
            int val = obf.getOffset(cp);
            // Because * binds tighter than ^, this subtracts (i × SEED) ^ KEY, so the adjustment
            // changes with each position i.
            val = val - (i * SEED ^ KEY);
            decoded[i++] = obf.decodeValue(val);
        }
        // Only the i decoded code points are used.
        String decodedString = new String(decoded, 0, i);

        // The OTHER entry is the decoded prefix followed by the decoder's suffix.
        sb.append(decodedString).append(detectorResult.getSuffix());
        result.putMetadata(otherKey, sb.toString());
        
        return result;
    }
}
