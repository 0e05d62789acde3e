/*
 * Finds a start pattern of six runs matching ASTERISK_ENCODING, then decodes each following
 * six-run group into a character until the '*' stop pattern appears. It then requires a set module
 * after the stop pattern and checks the last two characters as weighted mod-47 checksums. It drops
 * those two characters and expands two-character shift pairs into single ASCII characters.
 * findStart and decodeRow reuse the instance's counters array in that order, and patternOf and
 * patternToChar turn run widths into a pattern value and then into an ALPHABET character.
 */
package app.ui;

import java.util.Arrays;
import java.util.Map;

/**
 * Decodes a one-dimensional barcode row framed by '*' start/stop characters
 * and carrying two check characters.
 */
public final class CodabarReader extends OneDReader {
  /**
   * Reused on every decodeRow call and cleared at its start, so one instance must not decode two
   * rows at the same time.
   */
  public final StringBuilder decodeBuilder = new StringBuilder(20);
  /**
   * Six run widths for one character, alternating bar, space, bar and so on; findStart and
   * decodeRow both overwrite it.
   */
  public final int[] counters = new int[6];
  public static final String decodedLabel;
  public static final char[] ALPHABET;
  public static final int[] ENCODINGS;
  public static final int ASTERISK_ENCODING;

  static {
    // base and offset drive the per-position shift below: each code point is moved back by base
    // plus its index and forward by offset, through the CharCodec chosen for that code point.
    short base = (short) (SeederFactory.next() ^ 0xffffecf8);
    short offset = (short) (SeederFactory.next() ^ 0xffffec5e);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forChar(codePoint);
      codePoints[count] = codec.fromCode(codec.toCode(codePoint) - (base + count) + offset);
      count++;
    }
    decodedLabel = new String(codePoints, 0, count);
    ALPHABET = StringCrypt.decode("", (short) (SeederFactory.next() ^ 0xffffcb0a)).toCharArray();
    // Index-aligned with ALPHABET: patternToChar returns ALPHABET[i] for the pattern found at
    // ENCODINGS[i].
    ENCODINGS = new int[]{};
    // The start and stop pattern value is taken from entry 47, right after the 47 entries that
    // serve as checksum values.
    ASTERISK_ENCODING = ENCODINGS[47];
  }

  @Override
  public Result5 decodeRow(int rowNumber, BitArray row, Map<DecodeHint,?> hints)
      throws FormatErrors, NotFoundException, ChecksumException {

    int[] start = findStart(row);
    // Decoding begins at the first bar after the start pattern; start[1] is the first pixel past
    // it.
    int nextStart = row.getNextSet(start[1]);
    int end = row.getSize();

    // findStart has already used this array, so it is cleared again before the character loop.
    int[] counters = this.counters;
    Arrays.fill(counters, 0);

    StringBuilder result = decodeBuilder;
    result.setLength(0);
    while (true) {
      recordPattern(row, nextStart, counters);
      int pattern = patternOf(counters);
      if (pattern < 0) {
        throw NotFoundException.create();
      }
      char decodedChar = patternToChar(pattern);
      result.append(decodedChar);
      // patternEnd is nextStart plus the six run widths, the first pixel after this character.
      int patternEnd = nextStart;
      for (int counter : counters) {
        patternEnd += counter;
      }
      int afterPattern = row.getNextSet(patternEnd);
      // Stop as soon as we see the end character.
      if (decodedChar == '*') {
        result.deleteCharAt(result.length() - 1); // remove stop char

        // Width of the stop pattern, which sets the right end point below.
        int patternSize = 0;
        for (int counter : counters) {
          patternSize += counter;
        }
        // A set module must follow the stop pattern.
        if (afterPattern == end || !row.get(afterPattern)) {
          throw NotFoundException.create();
        }

        if (result.length() < 2) {
          // false positive -- need at least the two check characters
          throw NotFoundException.create();
        }

        // Runs on the text with both check characters still present, since each check is at a
        // fixed place from the end.
        validateChecksums(result);

        // drop the two check characters
        result.setLength(result.length() - 2);
        String resultString = decodeFullAscii(result);

        // left is the midpoint of the start pattern, start[0] being its first bar and start[1] the
        // pixel after it.
        float left = (float) (start[1] + start[0]) / 2.0f;
        // nextStart has not yet been advanced, so it is still the stop pattern's first pixel and
        // right is that pattern's midpoint.
        float right = patternSize / 2.0f + nextStart;

        ResultPoint[] resultPoints = new ResultPoint[]{
            new ResultPoint(left, (float) rowNumber),
            new ResultPoint(right, (float) rowNumber),
        };
        Result5 result2 = new Result5(
            resultString,
            null,
            resultPoints,
            BarcodeFormat.CODABAR);
        // The type label is built by the same kind of per-character shift as decodedLabel, here
        // with StringCrypt.KEY cycled by index, XORed with key plus the index.
        short key = (short) (SeededRandom.nextShort() ^ 0xffffa443);
        int[] typeChars = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeLength = 0;
        while (typeReader.hasNext()) {
          int codePoint = typeReader.next();
          CharCodec codec = CharCodec.forChar(codePoint);
          typeChars[typeLength] = codec.fromCode(codec.toCode(codePoint)
              - (StringCrypt.KEY[typeLength % StringCrypt.KEY.length] ^ key + typeLength));
          typeLength++;
        }
        final String type = new String(typeChars, 0, typeLength);
        result2.setMetadata(DecodeHintType.BARCODE_TYPE, type);
        return result2;
      }
      nextStart = afterPattern;
    }
  }

  /**
   * Returns {first bar of the start pattern, first pixel after it}, or throws NotFoundException if
   * no six-run window in the row matches ASTERISK_ENCODING.
   */
  private int[] findStart(BitArray row) throws NotFoundException {
    int width = row.getSize();
    int rowOffset = row.getNextSet(0);

    Arrays.fill(this.counters, 0);
    int[] counters = this.counters;
    int patternSize = counters.length;
    boolean isWhite = false;
    int patternLength = 0;

    for (int i = rowOffset; i < width; i++) {
      // A pixel whose colour matches the run being counted lengthens that run; a change of colour
      // closes it.
      if (row.get(i) != isWhite) {
        counters[patternLength]++;
      } else {
        // Once six runs are complete, test them. On a miss, move the window along by one bar-space
        // pair so the next test starts on a bar.
        if (patternLength == patternSize - 1) {
          if (patternOf(counters) == ASTERISK_ENCODING) {
            return new int[]{rowOffset, i};
          }
          rowOffset += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, patternSize - 2);
          counters[patternSize - 2] = 0;
          counters[patternSize - 1] = 0;
          patternLength--;
        } else {
          patternLength++;
        }
        counters[patternLength] = 1;
        isWhite = !isWhite;
      }
    }
    throw NotFoundException.create();
  }

  /**
   * The first check character covers every character before it with weights cycling up to 20. The
   * second covers those characters plus the first check character, with weights cycling up to 15.
   */
  public static void validateChecksums(CharSequence result) throws ChecksumException {
    int length = result.length();
    validateChecksum(result, length - 2, 20);
    validateChecksum(result, length - 1, 15);
  }

  public static void validateChecksum(CharSequence result, int checkPosition, int weightSum)
      throws ChecksumException {
    int sum = 0;
    int weight = 1;
    // Walks backward from just before checkPosition, so the nearest character gets weight 1. For
    // example, values 1, 2, 3 ahead of position 3 give 3*1 + 2*2 + 1*3 = 10, which must match
    // ALPHABET[10].
    for (int i = checkPosition - 1; i >= 0; i--) {
      sum += weight * ProcessUtils.decodeString("", (short) (SeededRandom.nextShort() ^ 0xffffdea2)).indexOf(result.charAt(i));
      if (++weight > weightSum) {
        weight = 1;
      }
    }
    if (result.charAt(checkPosition) != ALPHABET[sum % 47]) {
      throw ChecksumException.create();
    }
  }

  /**
   * Scales the runs to nine modules, each rounded to 1 to 4, or returns -1. Bars add 1 bits and
   * spaces add 0 bits. For example, {2,2,2,2,2,8} (total 18) scales to 1,1,1,1,1,4, giving binary
   * 101010000, which is 336.
   */
  public static int patternOf(int[] counters) {
    int total = 0;
    for (int counter : counters) {
      total += counter;
    }
    int pattern = 0;
    int patternMax = counters.length;
    for (int i = 0; i < patternMax; i++) {
      int scaled = Math.round(counters[i] * 9.0f / total);
      if (scaled < 1 || scaled > 4) {
        return -1;
      }
      if ((i & 0x01) == 0) {
        for (int j = 0; j < scaled; j++) {
          pattern = (pattern << 1) | 0x01;
        }
      } else {
        pattern <<= scaled;
      }
    }
    return pattern;
  }

  /**
   * Chars 'a' to 'd' (97 to 100) are shift markers that combine with the next character into one
   * character. A marker at the very end, or an unlisted second character, throws FormatErrors.
   */
  public static String decodeFullAscii(CharSequence vres) throws FormatErrors {
    int length = vres.length();
    StringBuilder sb = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      char c = vres.charAt(i);
      if (c >= 97 && c <= 100) {
        if (i >= length - 1) {
          throw FormatErrors.create();
        }
        i++;
        char ech;
        char next = vres.charAt(i);
        switch (c) {
          case 100:
            // dA to dZ map to a to z
            if (next >= 'A' && next <= 'Z') {
              ech = (char) (next + 32);
            } else {
              throw FormatErrors.create();
            }
            break;
          case 97:
            // aA to aZ map to control codes ASCII 1 to 26
            if (next >= 'A' && next <= 'Z') {
              ech = (char) (next - 64);
            } else {
              throw FormatErrors.create();
            }
            break;
          case 98:
            // bA to bZ map to the remaining control and punctuation characters
            if (next >= 'A' && next <= 'E') {
              // For example, bA gives 65-38 = 27, bF gives 70-11 = 59 (';'), bK gives 75+16 = 91
              // ('['), and bP gives 80+43 = 123 ('{').
              ech = (char) (next - 38);
            } else if (next >= 'F' && next <= 'J') {
              ech = (char) (next - 11);
            } else if (next >= 'K' && next <= 'O') {
              ech = (char) (next + 16);
            } else if (next >= 'P' && next <= 'T') {
              ech = (char) (next + 43);
            } else if (next == 'U') {
              ech = 0;
            } else if (next == 'V') {
              ech = '@';
            } else if (next == 'W') {
              ech = '`';
            } else if (next >= 'X' && next <= 'Z') {
              ech = 127;
            } else {
              throw FormatErrors.create();
            }
            break;
          default:
            // case 'c': cA to cO map to ASCII 33 to 47, cZ to ':'
            if (next >= 'A' && next <= 'O') {
              ech = (char) (next - 32);
            } else if (next == 'Z') {
              ech = ':';
            } else {
              throw FormatErrors.create();
            }
            break;
        }
        sb.append(ech);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Linear search over ENCODINGS; a pattern with no entry throws NotFoundException.
   */
  public static char patternToChar(int pattern) throws NotFoundException {
    for (int i = 0; i < ENCODINGS.length; i++) {
      if (ENCODINGS[i] == pattern) {
        return ALPHABET[i];
      }
    }
    throw NotFoundException.create();
  }

}
