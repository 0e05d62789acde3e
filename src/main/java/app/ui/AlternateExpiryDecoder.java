/*
 * Decodes a bit row of at least 48 bits into text: a fixed-width prefix, a short label rebuilt
 * from a constant by shifting each code point by a runtime key, its index and an offset, then the
 * mode, a closing parenthesis and general-purpose field text.
 */
package app.ui;

public final class AlternateExpiryDecoder extends FieldDecoderBase {

  public static final int FORMAT = 2;
  public static final int WIDTH = 8;

  public AlternateExpiryDecoder(BitArray information) {
    super(information);
  }

  @Override
  public String decodeInformation() throws FormatErrors, NotFoundException {
    if (getRow().getSize() < 48) {
      throw NotFoundException.getInstance();
    }

    StringBuilder buf = new StringBuilder();
    appendFixed(buf, WIDTH);
    // The mode is read at 48 with width 2, so the general text read at 50 begins right after it.
    int mode = getFieldDecoder().decodeNumeric(48, 2);
    short key = (short) (SeedSourceB.next() ^ 0x654a);
    short offset = (short) (SeedSourceB.next() ^ 0x6543);
    int[] codePoints = new int["/9>6".length()];
    CodePointReader reader = new CodePointReader("/9>6");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharMapper mapper = CharMapper.forCodePoint(codePoint);
      codePoints[index] = mapper.toCodePoint(key + index + mapper.valueOf(codePoint) - offset);
      index++;
    }
    buf.append(new String(codePoints, 0, index));
    buf.append(mode);
    buf.append(')');
    buf.append(getFieldDecoder().decodeGeneral(50, null).getValue());
    return buf.toString();
  }

}
