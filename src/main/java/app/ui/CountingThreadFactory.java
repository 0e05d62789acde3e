/*
 * Creates threads named with a prefix rebuilt from encoded code points on every call, then a
 * number from a shared counter.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingThreadFactory implements ThreadFactory {
  
  /**
   * Starts at 1, and getAndIncrement gives each new thread its own number even when several
   * callers create threads at once.
   */
  public final AtomicInteger counter = new AtomicInteger(1);
  
  @Override
  public Thread newThread(final Runnable runnable) {
    // The name prefix is decoded code point by code point
    short key = (short) (PcgRandom.nextValue() ^ 0xffff8c08);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      int glyph = mapper.toIndex(codePoint);
      // Each output code point is its glyph index shifted by a rotating KeyTable entry mixed with
      // the key and the position.
      codes[length] = mapper.fromIndex((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length) + glyph);
      length++;
    }
    String prefix = new String(codes, 0, length);
    String name = new StringBuilder(prefix)
        .append(counter.getAndIncrement())
        .toString();
    return new Thread(runnable, name);
  }
  
}
