package app.ui;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Helpers for reading ints from byte buffers without moving the caller's position.
 */
public class ByteBufferHelper
{
  /*
   * Reads an int at the current position without advancing the buffer.
   */
  public static int peekInt(ByteBuffer buffer)
  {
    // An absolute read in the buffer's byte order. It throws IndexOutOfBoundsException when fewer
    // than four bytes remain before the limit.
    return buffer.getInt(buffer.position());
  }


  /*
   * Returns a duplicate positioned just past the next int; the original buffer is left unchanged.
   */
  public static ByteBuffer skipInt(ByteBuffer buffer)
  {
    // The duplicate shares content but has its own position and limit.
    ByteBuffer   skipedBuffer = buffer.duplicate();
    ((Buffer) skipedBuffer).position(skipedBuffer.position() + 4);
    return skipedBuffer;
  }
}
