/*
 * Turns a grid of modules into a DecoderResult. BitMatrixParser reads the version, format
 * information and raw codewords. DataBlock splits them into blocks, Randomizer corrects each block
 * over GaloisField.FIELD_256, and the data codewords are joined and passed to BitStreamDecoder. If
 * the first pass throws, the same parser is switched to a mirrored reading and tried once more; if
 * that also fails, the first pass's exception is the one thrown.
 */
package app.ui;

import java.util.Map;

public final class Decoder {

  public final Randomizer randomizer = new Randomizer(GaloisField.FIELD_256);

  public DecoderResult decode(boolean[][] image) throws FormatErrors, ChecksumException {
    return decode(image, null);
  }

  public DecoderResult decode(boolean[][] image, Map<DecodeHint,?> hints) throws FormatErrors, ChecksumException {
    return decode(BitMatrix.parse(image), hints);
  }

  public DecoderResult decode(BitMatrix bits) throws FormatErrors, ChecksumException {
    return decode(bits, null);
  }

  public DecoderResult decode(BitMatrix bits, Map<DecodeHint,?> hints) throws FormatErrors, ChecksumException {
    BitMatrixParser parser = new BitMatrixParser(bits);
    FormatErrors fe = null;
    ChecksumException ce = null;
    try {

      return decodeParsed(parser, hints);

    } catch (final FormatErrors e) {
      fe = e;
    } catch (final ChecksumException e) {
      ce = e;
    }

    // The first try block either returned or set exactly one of fe and ce, so the rethrow below
    // always has an exception to throw.
    try {

      // These calls put the parser into mirrored mode and re-read the version and format before
      // decodeParsed reads codewords from the same parser.
      parser.remaskFormat();
      parser.setMirror(true);

      parser.getVersion();
      parser.getFormatInformation();
      parser.readVersion();

      // Will be attempting a mirrored reading of the version and format info.

      final var result = decodeParsed(parser, hints);
      // Only a result from the mirrored pass gets an ArraySwapper built with true.
      result.setSwapper(new ArraySwapper(true));
      return result;

    } catch (FormatErrors | ChecksumException e) {
      if (fe != null) {
        throw fe;
      }
      throw ce;
    }
  }

  private DecoderResult decodeParsed(BitMatrixParser parser, Map<DecodeHint,?> hints) throws FormatErrors, ChecksumException {
    var version = parser.getVersion();
    var ecLevel = parser.getFormatInformation().getErrorCorrectionLevel();

    var codewordBytes = parser.readCodewords();

    var dataBlocks = DataBlock.getDataBlocks(codewordBytes, version, ecLevel);

    // The output buffer holds only data codewords: two blocks with 15 and 16 data codewords give
    // 31 bytes.
    var totalBytes = 0;

    for (var block : dataBlocks) {
      totalBytes += block.getNumDataCodewords();
    }

    final var resultBytes = new byte[totalBytes];
    var resultOffset = 0;
    var i = 0;

    var totalCorrected = 0;

    for (var dataBlock : dataBlocks) {
      var blockCodewords = dataBlock.getCodewords();
      var numDataCodewords = dataBlock.getNumDataCodewords();

      // Corrects blockCodewords in place, so the copy below takes the corrected bytes.
      var correct = correctBytes(blockCodewords, numDataCodewords);

      totalCorrected += correct;

      for (i = 0; i < numDataCodewords; i++) {
        resultBytes[resultOffset++] = blockCodewords[i];
      }
    }

    final var result = BitStreamDecoder.decode(resultBytes, version, ecLevel, hints);

    // The number of corrected errors is stored through setNumBits.
    result.setNumBits(totalCorrected);

    return result;
  }

  /**
   *
   * @param codewordBytes Bytes
   * @param numDataCodewords Bytes
   * @return Count of corrections
   * @throws ChecksumException ChecksumException
   */
  private int correctBytes(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {

    // Masking with 0xff maps signed bytes to 0..255, so -1 becomes 255.
    var codewordInts = new int[codewordBytes.length];
    for (var i = 0; i < codewordBytes.length; i++) {
      codewordInts[i] = codewordBytes[i] & 0xff;
    }

    int correctedErrorsCount;
    try {
      // Error-correction codewords are the rest of the block: 26 bytes with 16 data codewords
      // leave 10. A ConfigurationException here is reported as a ChecksumException.
      correctedErrorsCount = randomizer.decodeWithErrors(codewordInts, codewordBytes.length - numDataCodewords);
    } catch (ConfigurationException ignored) {
      throw ChecksumException.getInstance();
    }

    // Copy back into array of bytes -- only need to worry
    // about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (var i = 0; i < numDataCodewords; i++) {
      codewordBytes[i] = (byte) codewordInts[i];
    }

    return correctedErrorsCount;
  }

}
