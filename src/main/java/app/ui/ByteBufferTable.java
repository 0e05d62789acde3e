package app.ui;

import java.nio.ByteBuffer;

/**
 * View onto a table stored in a byte buffer.
 */
public class ByteBufferTable {
  public static final int SIZEOF_INT       = Integer.BYTES;
  public              int vtableOffset;
  public              int elementSize;
  public              int rootOffset;
  public ByteBuffer buffer;

  public int getVtableOffset() {
    return this.vtableOffset;
  }

  public void clear() {
    this.reset(0, 0, null);
  }

  public int getRootOffset() {
    return this.rootOffset;
  }

  public void reset(int o_rootOffset, int o_elementSize, ByteBuffer o_buffer) {
    buffer = o_buffer;
    if (buffer != null) {
      rootOffset = o_rootOffset;
      vtableOffset = buffer.getInt(o_rootOffset - SIZEOF_INT);
      elementSize = o_elementSize;
    }
    else {
      rootOffset = 0;
      vtableOffset = 0;
      elementSize = 0;
    }
  }

  public int indexToOffset(int index) {
    return rootOffset + index * elementSize;
  }
}
