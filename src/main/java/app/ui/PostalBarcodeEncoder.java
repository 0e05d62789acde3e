/*
 * Turns a 7- or 8-digit string into a 51-module bar pattern. A 7-digit input gets a computed check
 * digit appended, an 8-digit input must already carry a valid one, and any other length is
 * rejected. The first digit must then be 0 or 1. Together with the check digit it selects a parity
 * pattern, which decides which of two code tables each of the six middle digits uses, framed by
 * start and end patterns.
 */
package app.ui;

import java.util.Collection;
import java.util.Collections;

public final class PostalBarcodeEncoder extends BaseBarcodeEncoder
{
  public static final int CODE_LENGTH = 51;

  @Override
  public Collection<BarcodeFormat> getSupportedFormats() {
    return Collections.singleton(BarcodeFormat.POSTAL);
  }

  @Override
  public boolean[] encode(String contents) {
    int length = contents.length();
    // The check digit is computed from the UpcEReader.encode form and appended, so the later steps
    // always see eight characters.
    if (length == 7) {
      try {
        contents += LinearCodeReader.computeChecksum(UpcEReader.encode(contents));
      } catch (FormatErrors fe) {
        // Checked FormatErrors are rethrown as unchecked IllegalArgumentException, keeping the
        // original as the cause.
        throw new IllegalArgumentException(fe);
      }
    } else if (length == 8) {
      try {
        // Verifies the check digit that the input already carries; a mismatch throws before any
        // pattern is built.
        if (!LinearCodeReader.checkChecksum(UpcEReader.encode(contents))) {
          short key = (short) (SlotStore.nextValue() ^ 0x6e1e);
          int[] codePoints = new int["".length()];
          StringCursor cursor = new StringCursor("");
          int i = 0;
          while (cursor.hasNext()) {
            int ch = cursor.next();
            CharEntry entry = CharEntry.of(ch);
            codePoints[i] = entry.encodeChar(key + i + entry.decodeChar(ch));
            i++;
          }
          throw new IllegalArgumentException(new String(codePoints, 0, i));
        }
      } catch (FormatErrors fe) {

        throw new IllegalArgumentException(
    StringCrypt.decodeLegacy("", (short) (SlotStore.nextValue() ^ 0x6080)));
      }
    } else {
      short key = (short) (SeedGenerator.nextValue() ^ 0xffff9289);
      short step = (short) (SeedGenerator.nextValue() ^ 0xffffaf00);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int ch = cursor.next();
        CharEntry entry = CharEntry.of(ch);
        codePoints[i] = entry.encodeChar(entry.decodeChar(ch) - (i * step ^ key));
        i++;
      }
      // The rejection message includes the actual length that was received.
      throw new IllegalArgumentException(TextUtil.concat(new String(codePoints, 0, i), length));
    }

    BarcodeWriter.validateContents(contents);

    int firstDigit = Character.digit(contents.charAt(0), 10);
    if (firstDigit != 0 && firstDigit != 1) {
      throw new IllegalArgumentException(
      DigestHelper.digest("", (short) (SeedGenerator.nextValue() ^ 0xffffe221),
          (short) (SeedGenerator.nextValue() ^ 0xfffff75d)));
    }
    int lastDigit = Character.digit(contents.charAt(7), 10);

    // The row is chosen by the first digit (0 or 1) and the column by the check digit in position
    // 7.
    int parities = UpcEReader.PARITY_PATTERNS[firstDigit][lastDigit];
    boolean[] result = new boolean[CODE_LENGTH];
    // appendPattern returns the number of modules it wrote, so pos always points at the next free
    // slot in result.
    int pos = BarcodeWriter.appendPattern(result, 0, LinearCodeReader.START_PATTERN, true);
    for (int i = 1; i <= 6; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      // Reads bit (6 - i) of parities, starting from the highest of six bits. A set bit adds 10 so
      // the digit indexes the second half of CODE_PATTERNS. For example, with parities 52 and i =
      // 2, (52 >> 4) & 1 is 1, so digit 5 becomes 15.
      if ((parities >> (6 - i) & 1) == 1) {
        digit += 10;
      }
      pos += BarcodeWriter.appendPattern(result, pos, LinearCodeReader.CODE_PATTERNS[digit], false);
    }
    BarcodeWriter.appendPattern(result, pos, LinearCodeReader.END_PATTERN, false);
    return result;
  }

}
