/*
 * Turns text into a scaled bit matrix. createWithOptions checks its input and takes a character
 * set, an error-correction level and a version from the hints. It encodes the text, through the
 * table encoder for GS1 input and otherwise through the text segmenter. It then sizes a ConfigBase
 * from the encoded length and fills a QrMatrix with the data bits. buildMatrix copies those
 * modules into a ByteGrid, framing each block of rowSpacing by colSpacing modules with solid and
 * alternating border lines. renderMatrix then scales that grid by a whole factor and centers it in
 * the requested size.
 */
package app.ui;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Encodes text into a {@link BitMatrix} of dark and light modules.
 */
public final class QrCodeWriter implements Writer2 {

    // Scales the module grid by the largest whole factor that fits the requested size
    // and centers it in the output.
    public static BitMatrix renderMatrix(ByteGrid matrix, int width, int height) {
        final int matrixWidth = matrix.getWidth();
        final int matrixHeight = matrix.getHeight();
        final int outputWidth = Math.max(width, matrixWidth);
        final int outputHeight = Math.max(height, matrixHeight);

        // Integer division floors the factor. A 10x10 grid asked for 35x25 gets min(3, 2) = 2,
        // leftPadding (35-20)/2 = 7 and topPadding (25-20)/2 = 2.
        final int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);

        // Padding spaces the matrix out evenly.
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

        final BitMatrix output;

        // remove padding if we can't render multiples
        if (height < matrixHeight || width < matrixWidth) {
            output = new BitMatrix(matrixWidth, matrixHeight);
            leftPadding = 0;
            topPadding = 0;
        } else {
            output = new BitMatrix(width, height);
        }

        output.clear();
        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight;
                inputY++, outputY += multiple) {
            // Write the contents of this row of the matrix
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth;
                    inputX++, outputX += multiple) {
                // Only cells equal to 1 become a multiple-by-multiple dark square. Any other value
                // stays unset.
                if (matrix.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    // Lays out the data modules and surrounds every data region with a border.
    public static BitMatrix buildMatrix(QrMatrix matrix, ConfigBase version, int width, int height) {
        final int matrixWidth = version.getMatrixWidth();
        final int matrixHeight = version.getMatrixHeight();
        final int codeWidth = version.getGridWidth();
        final int codeHeight = version.getGridHeight();

        final ByteGrid data = new ByteGrid(codeWidth, codeHeight);
        // codeRow advances apart from matrixY: once per data row and once per border row. With
        // rowSpacing 8, a 16-row matrix fills 16 + 2 + 2 = 20 grid rows.
        for (int matrixY = 0, codeRow = 0; matrixY < matrixHeight; matrixY++) {
            // Alternating row above each region
            if (matrixY % version.rowSpacing == 0) {
                for (int matrixX = 0, codeX = 0; matrixX < codeWidth; matrixX++) {
                    // The top border alternates, dark at even x starting from x = 0.
                    data.set(codeX++, codeRow, matrixX % 2 == 0);
                }
                codeRow++;
            }
            // With colSpacing 8, a 16-module row writes 16 modules plus 2 solid and 2 alternating
            // cells, 20 in all, which codeWidth has to cover.
            for (int matrixX = 0, codeX = 0; matrixX < matrixWidth; matrixX++) {
                // Solid column left of each region
                if (matrixX % version.colSpacing == 0) {
                    data.set(codeX++, codeRow, true);
                }
                data.set(codeX++, codeRow, matrix.getModule(matrixX, matrixY));
                // Alternating column right of each region
                if (matrixX % version.colSpacing == version.colSpacing - 1) {
                    // The right border is dark only on even matrix rows, so it alternates down the
                    // page.
                    data.set(codeX++, codeRow, matrixY % 2 == 0);
                }
            }
            codeRow++;
            // Solid row below each region
            if (matrixY % version.rowSpacing == version.rowSpacing - 1) {
                for (int matrixX = 0, codeX = 0; matrixX < codeWidth; matrixX++) {
                    data.set(codeX++, codeRow, true);
                }
                codeRow++;
            }
        }
        return renderMatrix(data, width, height);
    }

    @Override
public BitMatrix encode(String s, BarcodeFormat format, int width, int height) {
        // Null hints make createWithOptions use all its defaults.
        return createWithOptions(s, format, width, height, null);
    }

    @Override
public BitMatrix createWithOptions(String contents,
                                              BarcodeFormat format,
                                              int width,
                                              int height,
                                              Map<EncodeHintType, ?> hints) {

        // Empty contents are rejected before the format or size is checked.
        if (contents.isEmpty()) {
            short key = (short) (KeySeed.value() ^ 0xffffd4af);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codePoints[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + key + count));
                count++;
            }
            String msg = new String(codePoints, 0, count);
            throw new IllegalArgumentException(msg);
        }

        // Any format other than QR_CODE is rejected, with the format appended to the message.
        if (format != BarcodeFormat.QR_CODE) {
            String msg = ZipEntryVerifier.decryptString(
                "", (short) (SeededRandom.nextRawLong() ^ 0x4704), (short) (SeededRandom.nextRawLong() ^ 16719));
            msg= new StringBuilder(msg).append(format).toString();
            throw new IllegalArgumentException(msg);
        }

        // Only negative sizes fail here, and the message gets the size appended as WxH. A zero
        // size passes and later renders at the grid's own size.
        if (width < 0 || height < 0) {
            String msg = CacheUtils.decodeWithOffset(
                "", (short) (KeySeed.value() ^ 0xffffbb8f), (short) (KeySeed.value() ^ 0xfffff9e4));
            msg = new StringBuilder(msg).append(width).append('x').append(height).toString();
            throw new IllegalArgumentException(msg);            
        }

        // ISO_8859_1 applies unless a CHARACTER_SET hint replaces it. Hint values of the wrong
        // type fail with ClassCastException at these casts.
        BarSide charset = BarSide.ISO_8859_1;

        IntPoint2 ecLevel = null;
        IntPoint2 qrVersion = null;
        if (hints != null) {
            BarSide requestedEncoding = (BarSide) hints.get(EncodeHintType.CHARACTER_SET);
            if (requestedEncoding != null) {
                charset = requestedEncoding;
            }
            ecLevel = (IntPoint2) hints.get(EncodeHintType.ERROR_CORRECTION);
            qrVersion = (IntPoint2) hints.get(EncodeHintType.VERSION);
        }

        String content;
        // The hint is read through toString and parseBoolean, so Boolean.TRUE and the string
        // "true" in any case both enable GS1 encoding.
        if ((hints != null) && hints.containsKey(EncodeHintType.GS1_FORMAT)
                && Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT).toString())) {
            boolean forceC40 = hints.containsKey(EncodeHintType.FORCE_C40)
                && Boolean.parseBoolean(hints.get(EncodeHintType.FORCE_C40).toString());
            Charset c = null;
            if (hints.containsKey(EncodeHintType.CHARSET_NAME)) {
                c = Charset.forName(hints.get(EncodeHintType.CHARSET_NAME).toString());
            }
            // FORCE_C40 passes 0x1D to the table encoder, and -1 otherwise. An unknown
            // CHARSET_NAME makes Charset.forName throw.
            content =
                    TableTextEncoder.encodeWithTables(contents, c, forceC40 ? 0x1D : -1, charset);
        } else {
            boolean hasGs1FormatHint = hints != null &&
                hints.containsKey(EncodeHintType.GS1_FORMAT_ALT) &&
                Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT_ALT).toString());
            content = TextSegmenter.encodeText(contents, charset, ecLevel, qrVersion, hasGs1FormatHint);
        }

        // The version, and with it the matrix and grid sizes, is chosen from the length of the
        // encoded content rather than the raw text.
        ConfigBase version = ConfigBase.create(content.length(), charset, ecLevel, qrVersion, true);
        String bits = CharCodec.encodeData(content, version);
        QrMatrix m = new QrMatrix(bits, version.getMatrixWidth(), version.getMatrixHeight());
        // finish is called on the filled matrix before buildMatrix reads its modules.
        m.finish();
        return buildMatrix(m, version, width, height);
    }

}
