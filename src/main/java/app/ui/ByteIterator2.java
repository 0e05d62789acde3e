package app.ui;

import java.util.Iterator;

/**
 * Primitive byte iterator.
 */
public interface ByteIterator2 extends Iterator<Byte> {

  /**
   * Returns the next byte in the iterator.
   *
   * @return The next byte in the iterator.
   */
  byte nextByte();

}
