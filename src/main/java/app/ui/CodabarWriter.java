package app.ui;

import java.util.Collection;
import java.util.Collections;

/**
 * This class renders CodaBar as {@code boolean[]}.
 */
public final class CodabarWriter extends BarcodeWriter {

  public static final char[] START_END_CHARS =
      new char[] {'A', 'B', 'C', 'D'};
  public static final char[] ALT_START_END_CHARS =
      new char[] {};
  public static final char[] CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED =
      new char[] {};
  public static final char DEFAULT_GUARD = START_END_CHARS[0];

  @Override
  public Collection<BarcodeFormat> getSupportedFormats() {
    return Collections.singleton(BarcodeFormat.CODABAR);
  }

  @Override
  public boolean[] encode(String contents) {
    // Verify input and add guards where needed.
    if ((contents.length() >= 2)) {
      // Check the start and end characters.
      char startchar = Character.toUpperCase(contents.charAt(0));
      char endchar = Character.toUpperCase(contents.charAt(contents.length() - 1));
      boolean beginsWithMainGuard = CodabarTables.contains(START_END_CHARS, startchar);
      boolean endsWithMainGuard = CodabarTables.contains(START_END_CHARS, endchar);
      boolean beginsWithAlternateGuard = CodabarTables.contains(ALT_START_END_CHARS, startchar);
      boolean endsWithAlternateGuard = CodabarTables.contains(ALT_START_END_CHARS, endchar);

      // Message prefix for invalid guards.
      short key = (short) (SeedSource.next() ^ 0x50e2);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int cp = cursor.nextCodePoint();
        CharDecoder dec = CharDecoder.forCodePoint(cp);
        int shift = dec.getShift(cp);
        codePoints[count] = dec.wrap((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count) + shift);
        count++;
      }
      String guardMessage = new String(codePoints, 0, count);

      if ((beginsWithMainGuard && endsWithMainGuard) ||
          (beginsWithAlternateGuard && endsWithAlternateGuard)) {
        // Valid start/end character sequence; keep it as given.
      } else if (beginsWithMainGuard || beginsWithAlternateGuard || endsWithMainGuard || endsWithAlternateGuard) {
        // Invalid, malformed combination.
        throw new IllegalArgumentException(guardMessage.concat(contents));
      } else {
        // No guards given; add the default start/end characters.
        contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
      }
    } else {
      // Too short to carry guards; add the default start/end characters.
      contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
    }

    // Count the encoded length of the characters between the guards.
    int length = 20;
    for (int i = 1; i < contents.length() - 1; i++) {
      if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
        // This is a number (standard characters).
        length += 9;
      } else if (CodabarTables.contains(CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED, contents.charAt(i))) {
        // Special character that takes ten modules.
        length += 10;
      } else {
        short base = (short) (KeySeedSource.next() ^ 0xffffcc68);
        short step = (short) (KeySeedSource.next() ^ 0xffffcda4);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int cp = cursor.nextCodePoint();
          CharDecoder dec = CharDecoder.forCodePoint(cp);
          codePoints[count] = dec.wrap(dec.getShift(cp) - (KeyTable.keys[count % KeyTable.keys.length] ^ count * step + base));
          count++;
        }
        String charMessage = new String(codePoints, 0, count);
        throw new IllegalArgumentException(new StringBuilder(charMessage).append(contents.charAt(i)).append('\'').toString());
      }
    }
    // Generate resulting bit sequence.
    boolean[] result = new boolean[length + (contents.length() - 1)];
    int pos = 0;
    for (int index = 0; index < contents.length(); index++) {
      char c = Character.toUpperCase(contents.charAt(index));
      // Special-case the guards, both main and alternate.
      if (index == 0 || index == contents.length() - 1) {
        switch(c) {
          case 'T':
            c = 'A';
            break;
          case 'N':
            c = 'B';
            break;
          case '*':
            c = 'C';
            break;
          case 'E':
            c = 'D';
            break;
        }
      }
      int code = 0;
      for (int i = 0; i < CodabarTables.ALPHABET.length; i++) {
        if (c == CodabarTables.ALPHABET[i]) {
          code = CodabarTables.PATTERNS[i];
          break;
        }
      }
      boolean color = true;
      int counter = 0;
      int bit = 0;
      while (bit < 7) { // A character consists of 7 digit.
        result[pos] = color;
        pos++;
        if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
          color = !color; // Flip the color.
          bit++;
          counter = 0;
        } else {
          counter++;
        }
      }
      if (index < contents.length() - 1) {
        result[pos] = false;
        pos++;
      }
    }
    return result;
  }
}
