/*
 * Decodes a bit row of at least 48 bits into text: a fixed-width prefix, a decoded label, the mode
 * read at 48, a closing parenthesis, a three-digit zero-padded value read at 50, then general text
 * from 60.
 */
package app.ui;

public final class ExpiryDecoder extends FieldDecoderBase {

  public static final int WIDTH = 8;
  public static final int MAX_VALUE = 10;
  public static final int MODE = 2;

  public ExpiryDecoder(BitArray information) {
    super(information);
  }

  @Override
  public String decodeInformation() throws FormatErrors, NotFoundException {
    if (getRow().getSize() < 48) {
      throw NotFoundException.getInstance();
    }
    StringBuilder buf = new StringBuilder();
    appendFixed(buf, WIDTH);
    int mode  = getFieldDecoder().decodeNumeric(48, 2);
    buf.append(ZipEntryVerifier.decodeString("", (short) (SeededRandom.next() ^ 0xffffcf88), (short) (SeededRandom.next() ^ 0xffff8c6e)));
    buf.append(mode);
    buf.append(')');
    int value = getFieldDecoder().decodeNumeric(50, MAX_VALUE);
    // Pads to three digits: 7 becomes "007", 42 becomes "042", and 123 is left unchanged.
    if (value / 100 == 0) {
      buf.append('0');
    }
    if (value / 10 == 0) {
      buf.append('0');
    }
    buf.append(value);
    buf.append(getFieldDecoder().decodeGeneral(60, null).getValue());
    return buf.toString();
  }


}
