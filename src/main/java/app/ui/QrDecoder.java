/*
 * Corrects and decodes a symbol's codewords. CodewordReader reads bytes from the bit matrix, and
 * the ReedSolomonDecoder fixes them block by block. The low four bits of the first byte select the
 * secondary block sizes. The data bytes then go to QrVersionParser with the summed correction
 * count attached.
 */
package app.ui;

import java.util.Map;

public final class QrDecoder {
    public static final int LEVEL_M = 0;
    public static final int LEVEL_H = 2;
    public static final int LEVEL_L = 1;
    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GaloisField.FIELD_256);

    public QrVersion decode(BitMatrix shadowMapping) throws FormatErrors, ChecksumException {
        return decode(shadowMapping, (Map<DecodeHint, ?>) null);
    }

    public QrVersion decode(BitMatrix shadowMapping, Map<DecodeHint, ?> hints) throws FormatErrors, ChecksumException {
        int i;
        byte[] bytes = new CodewordReader(shadowMapping).readCodewords();
        int ecErrors = 0 + decodeBlock(bytes, 0, 10, 10, 0);
        // The mode is read only after the primary block is corrected (10 data plus 10 check
        // codewords at offset 0), so a damaged mode can be repaired first.
        int v = bytes[0] & 15;
        switch (v) {
            case 2:
            case 3:
            case 4:
                // Here 84 data plus 40 check codewords start at offset 20. They are corrected as
                // even and odd interleaved halves of 42 plus 20 each. The 94 kept bytes are the 10
                // primary plus 84 secondary.
                i = ecErrors + decodeBlock(bytes, 20, 84, 40, 1) + decodeBlock(bytes, 20, 84, 40, 2);
                byte[] dataBytes = new byte[94];
                System.arraycopy(bytes, 0, dataBytes, 0, 10);
                System.arraycopy(bytes, 20, dataBytes, 10, dataBytes.length - 10);

                QrVersion version = QrVersionParser.decode(dataBytes, v);
                version.setErrorCount(i);
                return version;

            case 5:
                // Same scheme with 68 data plus 56 check codewords: halves of 34 plus 28, and 10
                // plus 68 kept bytes.
                i = ecErrors + decodeBlock(bytes, 20, 68, 56, 1) + decodeBlock(bytes, 20, 68, 56, 2);
                byte[] dataBytes2 = new byte[78];
                System.arraycopy(bytes, 0, dataBytes2, 0, 10);
                System.arraycopy(bytes, 20, dataBytes2, 10, dataBytes2.length - 10);

                QrVersion version2 = QrVersionParser.decode(dataBytes2, v);
                version2.setErrorCount(i);
                return version2;
            default:
                throw FormatErrors.getInstance();
        }
    }

    private int decodeBlock(byte[] bytes, int offset, int dataCodewords,
                            int ecCodewords, int levelFlag) throws ChecksumException {
        int totalLength = dataCodewords + ecCodewords;
        int stride = (levelFlag == 0) ? 1 : 2;
        int[] blocks = new int[totalLength / stride];

        for (int x = 0; x < totalLength; x++) {
            // A levelFlag of 0 takes every codeword, 1 takes the even positions and 2 the odd
            // ones. With a levelFlag of 2, x = 3 lands in blocks[1].
            if (levelFlag == 0 || x % 2 == levelFlag - 1) {
                blocks[x / stride] = bytes[x + offset] & 255;
            }
        }
        int decodedValue;
        try {
            decodedValue = this.decoder.decode(blocks, ecCodewords / stride);
        } catch (ConfigurationException e) {
            throw ChecksumException.getInstance();
        }
        for (int x = 0; x < dataCodewords; x++) {
            if (levelFlag == 0 || x % 2 == levelFlag - 1) {
                bytes[x + offset] = (byte) blocks[x / stride];
            }
        }
        return decodedValue;
    }
}
