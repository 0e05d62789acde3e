/*
 * Decodes one row of a linear barcode. findGuard locates a start pattern preceded by an unset
 * quiet zone, and the subclass's decodeMiddle reads the digits into a shared builder. The end
 * guard, trailing quiet zone, minimum length and checksum are then checked before a Result5 is
 * built. Matching compares run-length counters with expected widths through
 * OneDReader.patternMatchVariance. An optional extension is then parsed, allowed lengths from
 * hints are enforced, and country and symbology metadata are attached.
 */
package app.ui;

import java.util.Arrays;
import java.util.Map;

public abstract class LinearCodeReader extends OneDReader {

  /**
   * Passed as the third argument to patternMatchVariance; a variance below MIN_RATIO counts as a
   * match in both findPatternWithBuffer and decodeDigit.
   */
  public static final float MAX_RATIO = 0.7f;
  public static final float MIN_RATIO = 0.48f;

  public static final int[] START_PATTERN = {1, 1, 1};

  public static final int[] END_PATTERN = {1, 1, 1, 1, 1};
  public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1, 1};

  public static final int[][] EMPTY_PATTERNS = {};

  public static final int[][] PATTERNS = new int[20][];

  /**
   * Reused by every decodeRowWithGuard call and cleared at its start, so one instance must not
   * decode two rows at once.
   */
  public final StringBuilder resultBuilder = new StringBuilder(20);
  public final ParserHolder parser = new ParserHolder();
  public final DigitReader digitReader = new DigitReader();

  static {

    System.arraycopy(EMPTY_PATTERNS, 0, PATTERNS, 0, 10);

    for (int i = 10; i < 20; i++) {

      int[] widths = EMPTY_PATTERNS[i - 10];
      int[] reversedWidths = new int[widths.length];

      for (int j = 0; j < widths.length; j++) {

        reversedWidths[j] = widths[widths.length - j - 1];
      }

      PATTERNS[i] = reversedWidths;
    }
  }

  public static int[] findPattern(
      BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NotFoundException {
    return findPatternWithBuffer(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }

  /**
   * Scans from rowOffset, keeping one counter per run of equal pixels. When the last counter's run
   * ends, the window is tested against the pattern: a match returns the span [start, x), otherwise
   * the window slides by two runs. counters must have pattern.length slots, and the caller zeroes
   * them first. Reaching the row end throws NotFoundException.
   */
  public static int[] findPatternWithBuffer(
      BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters)
      throws NotFoundException {

    int width = row.getSize();
    int patternStart = whiteFirst ? row.getNextSet(rowOffset) : row.getNextUnset(rowOffset);
    int counterPosition = 0;
    int start = patternStart;
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;

    for (int x = patternStart; x < width; x++) {

      // A pixel that differs from isWhite extends the current run; an equal pixel ends it.
      if (row.get(x) != isWhite) {

        counters[counterPosition]++;

      } else {

        if (counterPosition == patternLength - 1) {

          if (OneDReader.patternMatchVariance(counters, pattern, MAX_RATIO) < MIN_RATIO) {

            return new int[] {start, x};
          }

          // Sliding by two runs keeps the window's starting colour. For a length-3 pattern with
          // counters {2,3,4}, start advances by 5, counters become {4,0,0}, the position drops to
          // 1, and the new run is then set to 1, giving {4,1,0}.
          start += counters[0] + counters[1];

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

    throw NotFoundException.getInstance();
  }

  /**
   * Repeats the start-pattern search until a match has an unset stretch before it as wide as the
   * match itself. For example, a match over [20, 29) needs [11, 20) unset. Matches too near the
   * row start (start < 0) are skipped, and each retry resumes at the previous match's end.
   */
  public static int[] findGuard(BitArray row) throws NotFoundException {

    int[] counters = new int[START_PATTERN.length];
    boolean isPattern = false;
    int[] pattern = null;
    int rowOffset = 0;

    while (!isPattern) {
        int[] rowPatterns = START_PATTERN;
        // counters is shared across retries, so it is zeroed before each search.
        Arrays.fill(counters, 0, rowPatterns.length, 0);
      pattern = findPatternWithBuffer(row, rowOffset, false, rowPatterns, counters);

      int patternStart = pattern[0];
      rowOffset = pattern[1];

      int start = patternStart - (rowOffset - patternStart);

      if (start >= 0) {
        isPattern = row.isRange(start, patternStart, false);
      }
    }

    return pattern;
  }

  /**
   * Weights digits alternately by 3 and 1, starting from the last character. For "12", odd = 2 and
   * even = 1, giving (1000 - 6 - 1) % 10 = 3. A character outside '0'..'9' throws FormatErrors.
   */
  public static int computeChecksum(CharSequence pattern) throws FormatErrors {

    int count = pattern.length();

    int odd = 0;

    for (int i = count - 1; i >= 0; i -= 2) {

      int digit = pattern.charAt(i) - '0';

      if (digit < 0 || digit > 9) {

        throw FormatErrors.getInstance();
      }

      odd += digit;
    }

    int even = 0;

    for (int i = count - 2; i >= 0; i -= 2) {

      int digit = pattern.charAt(i) - '0';

      if (digit < 0 || digit > 9) {

        throw FormatErrors.getInstance();
      }

      even += digit;
    }
    return (1000 - odd * 3 - even) % 10;
  }

  /**
   * Treats the last character as the check digit and compares it with computeChecksum over the
   * rest. For example, "123" checks "12" → 3 and returns true. An empty sequence is false, and a
   * non-digit last character gives -1 from Character.digit, so it never matches.
   */
  public static boolean checkChecksum(CharSequence pattern) throws FormatErrors {
    int count = pattern.length();
    if (count == 0) return false;
    int lastDigit = Character.digit(pattern.charAt(count - 1), 10);
    return computeChecksum(pattern.subSequence(0, count - 1)) == lastDigit;
  }

  /**
   * Records run widths at rowOffset into counters, then returns the index of the pattern with the
   * lowest variance below MIN_RATIO. On a tie the earlier index stays, since the comparison is
   * strict. If no pattern is under the threshold, NotFoundException is thrown.
   */
  public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns)
      throws NotFoundException {
    OneDReader.recordPattern(row, rowOffset, counters);
    float bestVariance = MIN_RATIO;
    int bestMatch = -1;
    int max = patterns.length;
    for (int i = 0; i < max; i++) {
      int[] pattern = patterns[i];
      float variance = OneDReader.patternMatchVariance(counters, pattern, MAX_RATIO);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    } else {
      throw NotFoundException.getInstance();
    }
  }

  @Override
  public Result5 decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints)
      throws FormatErrors, NotFoundException, ChecksumException {
    return decodeRowWithGuard(rowNumber, row, findGuard(row), hints);
  }

  public abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws NotFoundException;

  public Result5 decodeRowWithGuard(
      int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHint, ?> hints)
      throws FormatErrors, NotFoundException, ChecksumException {
    // The callback is optional. When present, it is told the start guard centre, the end of the
    // middle section and the end guard centre, in that order.
    ResultPointCallback resultPointCallback =
        hints == null ? null : (ResultPointCallback) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
    if (resultPointCallback != null) {
      float center = (startGuardRange[0] + startGuardRange[1]) / 2.0f;
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(center, rowNumber));
    }
    StringBuilder result = resultBuilder;
    result.setLength(0);

    int nextStart = decodeMiddle(row, startGuardRange, result);
      if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(nextStart, rowNumber));
    }

    int[] endRange = findGuardFrom(row, nextStart);
      if (resultPointCallback != null) {
      float center = (endRange[0] + endRange[1]) / 2.0f;
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(center, rowNumber));
    }

    int end = endRange[1];
    // The trailing quiet zone must be as wide as the end guard, lie inside the row and be all
    // unset; otherwise the row is rejected.
    int quietEnd = end + (end - endRange[0]);
    if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
      throw NotFoundException.getInstance();
    }

    String resultString = result.toString();

    // Texts shorter than 8 characters are rejected as a format error before the checksum runs.
    if (resultString.length() < 8) {
      throw FormatErrors.getInstance();
    }
    if (!validateChecksum(resultString)) {
      throw ChecksumException.getInstance();
    }

    float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float right = (endRange[1] + endRange[0]) / 2.0f;
    BarcodeFormat format = getFormat();
    Result5 decodeResult =
        new Result5(
            resultString,
            null,
            new ResultPoint[] {new ResultPoint(left, (float) rowNumber), new ResultPoint(right, (float) rowNumber)},
            format);

    int extensionLength = 0;

    // A NoStackException from the extension parse leaves the main result unchanged and
    // extensionLength at 0.
    try {
      Result5 extensionResult = parser.parseExtension(rowNumber, row, endRange[1]);
      decodeResult.putMetadata(DecodeHintType.EXTENSION, extensionResult.getText());
      decodeResult.setRawBytes(extensionResult.getRawBytes());
      decodeResult.setResultPoints(extensionResult.getResultPoints());
      extensionLength = extensionResult.getText().length();
    } catch (NoStackException ignored) {}

    // When ALLOWED_LENGTHS is given, the value compared is extensionLength, which is 0 if no
    // extension was parsed.
    int[] allowedLengths = hints == null ? null : (int[]) hints.get(DecodeHint.ALLOWED_LENGTHS);
    if (allowedLengths != null) {
      boolean valid = false;

      for (int length : allowedLengths) {
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }
      if (!valid) {
        throw NotFoundException.getInstance();
      }
    }

    if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
      String countryID = digitReader.readDigits(resultString);
      if (countryID != null) {
        decodeResult.putMetadata(DecodeHintType.SUPPLEMENTAL, countryID);
      }
    }
    // UPC_E gets modifier 4 and every other format 0; it is appended after the helper's prefix
    // text.
    int symbologyModifier = format == BarcodeFormat.UPC_E ? 4 : 0;
    decodeResult.putMetadata(
        DecodeHintType.SYMBOLOGY_ID,
        new StringBuilder(DigestHelper.decodeString("", (short) (SlotStore.nextSlot() ^ 0xfeb), (short) (SlotStore.nextSlot() ^ 0x6572)))
            .append(symbologyModifier)
            .toString());

    return decodeResult;
  }

  /**
   * Overridable end-guard search; by default it looks for START_PATTERN starting at nextStart.
   */
  public int[] findGuardFrom(BitArray row, int nextStart) throws NotFoundException {
    return findPattern(row, nextStart, false, START_PATTERN);
  }

  public abstract BarcodeFormat getFormat();

  public boolean validateChecksum(String s) throws FormatErrors {
    return checkChecksum(s);
  }
}
