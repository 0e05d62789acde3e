/*
 * Abstract byte sequence with factories that build one over a byte array range or a ByteBuffer.
 * Subclasses supply the size, contents, views and UTF-8 check.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

import java.nio.ByteBuffer;

@CheckReturnValue
public abstract class ByteString2 {
  public abstract int getOffset();

  public abstract int getLimit();

  /**
   * Checks no bounds itself, unlike copyFrom.
   */
  public static ByteString2 wrapRange(final byte[] source,
                                      final int offset, final int length) {
    return new ArrayByteString(source, offset, length);
  }

  public static ByteString2 wrap(byte[] bytes) {
    return wrapRange(bytes, 0, bytes.length);
  }

  public static ByteString2 copyFrom(byte[] bytes, int
                                     offset, int length) {
    // Rejects negative values and ranges past the end. For example, a 10-byte array with offset 8
    // and length 4 gives 12 > 10 and throws.
    if (offset < 0 || length < 0 || offset + length > bytes.length) {
      throw new IndexOutOfBoundsException(
        String.format(CryptoUtil.decodeString("",
                                              (short) (SeededRandom.value() ^ 0xffff92f8)),
                      bytes.length, offset, length));
    }
    // The same array and range are then handed to wrapRange.
    return wrapRange(bytes, offset, length);
  }

  public static ByteString2 wrapBuffer(final ByteBuffer source) {
    BufferUtils.checkArg(source, StringCrypt.decrypt("", (short) (SlotStore.currentSlot()
                                                                  ^ 0x34dc)));
    return new ByteBufferSource(source);
  }

  public abstract int size();

  public abstract boolean isEmpty();

  public abstract byte[] toByteArray();

  public abstract ByteBuffer asByteBuffer();

  public abstract int getCapacity();

  public abstract boolean isValidUtf8();

  public abstract ByteString2 substring(int numBytes);
}
