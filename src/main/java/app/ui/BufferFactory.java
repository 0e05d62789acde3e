/*
 * Abstract factory for ByteString2 buffers with one shared default: getInstance returns INSTANCE,
 * a BufferAllocator built once when the class loads.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

@CheckReturnValue
public abstract class BufferFactory {

  public static final BufferFactory INSTANCE = new BufferAllocator();

  /**
   * Provides the default instance of {@code BufferFactory}.
   */
  public static BufferFactory getInstance() {
    return INSTANCE;
  }

  public abstract ByteString2 newBuffer(int size);

  public abstract ByteString2 newFixedBuffer(int size);

}
