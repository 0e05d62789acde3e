/*
 * Maps an int key to a string: keys 0 and 1 return text decoded at run time from stored strings
 * combined with values from seed sources, and any other key returns its decimal form through
 * String.valueOf.
 */
package app.ui;

import java.util.function.IntFunction;

public class IntToStringFunction implements IntFunction<String> {
  public final TextViewInspectionCompanion companion;

  public IntToStringFunction(TextViewInspectionCompanion companion) {
    this.companion = companion;
  }

  @Override
  public String apply(int key) {
    switch (key) {
      case 0x00:
        return ZipEntryVerifier.decryptString("mmka",
            (short) (SeedGenerator2.nextValue() ^ 0xffffe713));
      case 0x01: {
        // Decode the string one code point at a time.
        short shift = (short) (SeedProvider.nextValue() ^ 0x75a1);
        short bias = (short) (SeedProvider.nextValue() ^ 0x3adf);
        int[] codePoints = new int["XRNLVZV".length()];
        CodePointReader reader = new CodePointReader("XRNLVZV");
        int length = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          // Each code point is lowered by shift plus its position and by bias, so the result
          // depends on what SeedProvider returns at that moment.
          codePoints[length] = codec.encode(codec.decode(codePoint) - (shift + length) - bias);
          length++;
        }
        return new String(codePoints, 0, length);
      }
      default:
        // For example, key 42 returns "42".
        return String.valueOf(key);
    }
  }
}
