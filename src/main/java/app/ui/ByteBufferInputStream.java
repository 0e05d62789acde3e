/*
 * Reads bytes one at a time from a ByteBuffer, advancing its position.
 */
package app.ui;

import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {
  public ByteBuffer buffer;

  public ByteBufferInputStream(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public int read() {
    try {
      // Masking turns byte -1 into 255, so only an exhausted buffer yields -1.
      return buffer.get() & 0xFF;
    } catch (BufferUnderflowException e) {
      return -1;
    }
  }
}
