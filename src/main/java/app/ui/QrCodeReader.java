/*
 * Decodes a QR code from an image and returns the text, raw bytes, corner points and metadata.
 * Without a pure-barcode hint, a Detector finds the code and supplies its points. With the hint,
 * sampleGrid reads the modules directly, using findRunLength to measure module size from the
 * top-left pixel. Both paths hand a module grid to the shared decoder and then attach metadata to
 * the result.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class QrCodeReader implements Reader {
    /**
     * Shared empty array used as the points of a pure-barcode result, since that path finds no
     * corner points.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final BarcodeEncoder decoder = new BarcodeEncoder();

    @Override
    public void reset() {
    }

    /**
     * Rebuilds one bit per module from an image holding only the code, bounded by its top-left and
     * bottom-right set pixels. For example, with corners (10,20) and (49,59) and a run length of
     * 4, the grid is 40/4 = 10 columns by 10 rows. Each module is sampled at x = 12 + 4*col and y
     * = 22 + 4*row.
     */
    public static BitMatrix sampleGrid(BitMatrix bitMatrix) throws NotFoundException {
        int[] topLeftOnBit = bitMatrix.getTopLeftOnBit();
        int[] bottomRightOnBit = bitMatrix.getBottomRightOnBit();
        if (topLeftOnBit != null && bottomRightOnBit != null) {
            int findRunLength = findRunLength(topLeftOnBit, bitMatrix);
            int i = topLeftOnBit[1];
            int i2 = bottomRightOnBit[1];
            int i3 = topLeftOnBit[0];
            // Integer division drops any leftover pixels, and a bound smaller than one module
            // gives zero, which leads to NotFoundException.
            int i4 = ((bottomRightOnBit[0] - i3) + 1) / findRunLength;
            int i5 = ((i2 - i) + 1) / findRunLength;
            if (i4 > 0 && i5 > 0) {
                // Adding half a module moves each sample point from a module's edge to its center.
                int i6 = findRunLength / 2;
                int i7 = i + i6;
                int i8 = i3 + i6;
                BitMatrix bitMatrix2 = new BitMatrix(i4, i5);
                for (int i9 = 0; i9 < i5; i9++) {
                    int i10 = (i9 * findRunLength) + i7;
                    for (int i11 = 0; i11 < i4; i11++) {
                        if (bitMatrix.get((i11 * findRunLength) + i8, i10)) {
                            bitMatrix2.set(i11, i9);
                        }
                    }
                }
                return bitMatrix2;
            }
            throw NotFoundException.getNotFoundInstance();
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Returns the module size as the number of set pixels running right from the top-left corner
     * along its row.
     */
    public static int findRunLength(int[] iArr, BitMatrix bitMatrix) throws NotFoundException {
        int width = bitMatrix.getWidth();
        int i = iArr[0];
        int i2 = iArr[1];
        while (i < width && bitMatrix.get(i, i2)) {
            i++;
        }
        // If the run reaches the right edge, no module boundary was found.
        if (i == width) {
            throw NotFoundException.getNotFoundInstance();
        }
        int i3 = i - iArr[0];
        // A zero run means the top-left pixel itself is unset, so no size can be measured.
        if (i3 != 0) {
            return i3;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public Result5 decode(ImageInput imageInput, Map<DecodeHint,?> map) throws NotFoundException, ChecksumException, FormatErrors {
        ResultPoint[] resultPointArr;
        DecoderResult decode;
        // A null map or a missing PURE_BARCODE key selects the detector path.
        if (map == null || !map.containsKey(DecodeHint.PURE_BARCODE)) {
            BaseFilter detect = new Detector(imageInput.getBitMatrix()).detect();
            decode = this.decoder.decode(detect.getBits());
            resultPointArr = detect.getPoints();
        } else {
            decode = this.decoder.decode(sampleGrid(imageInput.getBitMatrix()));
            resultPointArr = EMPTY_POINTS;
        }
        Result5 result = new Result5(decode.getText(), decode.getRawBytes(), resultPointArr, BarcodeFormat.QR_CODE);
        List byteSegments = decode.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(DecodeHintType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decode.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(DecodeHintType.EC_LEVEL, ecLevel);
        }
        // Byte segments and the EC level are added only when present, but the errata count is
        // always stored.
        result.putMetadata(DecodeHintType.ERRATA_COUNT, decode.getErrorCorrection());
        DecodeHintType textKey = DecodeHintType.TEXT;
        short next = (short) (SlotStore.next() ^ 0x5AAF);
        int[] iArr = new int["".length()];
        StringCipher cipher = new StringCipher("");
        int i = 0;
        while (cipher.hasNext()) {
            int nextChar = cipher.nextChar();
            CharDecoder of = CharDecoder.of(nextChar);
            iArr[i] = of.decode(of.encodedValue(nextChar) - (CipherKeys.KEYS[i % CipherKeys.KEYS.length] ^ next + i));
            i++;
        }
        // The TEXT metadata is the string built in the loop above followed by decode.getExtra().
        result.putMetadata(textKey, new String(iArr, 0, i) + decode.getExtra());
        return result;
    }

    @Override
    public Result5 decode(ImageInput imageInput) throws NotFoundException, ChecksumException, FormatErrors {
        // Decodes with no hints, which always takes the detector path.
        return decode(imageInput, (Map) null);
    }
}
