/*
 * A view over a zero-terminated byte run that starts at offset inside a ByteStore. Text conversion
 * and byte comparison scan up to the first zero byte instead of using length, while equality and
 * hashing use only offset and length.
 */
package app.ui;

public class CStringView extends Descriptor2 {
  public static final CStringView EMPTY = new CStringView(ByteStores.getEmpty(), 0, 0);

  public CStringView(ByteStore owner, int offset, int length) {
    super(owner, offset, length);
  }

  public static CStringView empty() {
    return EMPTY;
  }

  public static CStringView emptyView() {
    return EMPTY;
  }

  @Override
  public StringBuilder appendTo(final StringBuilder b) {
    b.append(toString());
    return b;
  }

  @Override
  public String toString() {
    int strEnd = offset;
    while (owner.byteAt(strEnd) != 0) {
      strEnd++;
    }
    return owner.stringAt(offset, strEnd - offset);
  }

  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof CStringView)) {
      return false;
    }
    final CStringView view = (CStringView) o;
    // The owner store is not compared, so views with the same offset and length in different
    // stores are equal.
    return view.offset == offset && view.length == length;
  }

  @Override
  public int hashCode() {
    return offset ^ length;
  }

  /**
   * Returns the difference at the first unequal byte, at the terminator, or at the last byte of
   * other. For example, "ab\0" against {'a','c'} returns 'b'-'c' = -1. An empty array throws on
   * the first read.
   */
  public int compareBytes(final byte[] other) {
    int thisOffset = offset;
    int otherOffset = 0;
    while (true) {
      byte b1 = owner.byteAt(thisOffset);
      byte b2 = other[otherOffset];
      if (b1 == 0) {
        return b1 - b2;
      }
      thisOffset++;
      otherOffset++;
      if (otherOffset == other.length) {
        return b1 - b2;
      }
      if (b1 != b2) {
        return b1 - b2;
      }
    }
  }
}
