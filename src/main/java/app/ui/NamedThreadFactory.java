/*
 * Creates threads named with a prefix derived at run time, followed by a per-factory counter
 * starting at 0. The first thread's name ends in 0, the next in 1, and so on.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
  public static final String prefix;

  static {
    int maskA = ~2105243544 & 0x2fbd2646 | ~800925254 & 0x7d7b7798;
    int maskB = ~-1388709400 & maskA | ~maskA & 0xad39f9e8;
    int seed = SeedSource.value();
    int maskC = ~444204869 & 0x70053fb | ~117462011 & 0x1a7a0745;
    int mixed = ~maskC & seed | ~seed & maskC;
    int first = PcgRandom.value();
    int second = PcgRandom.value();
    prefix = AppInitializer.decodeString("", (short) (~maskB & first | ~first & maskB),
                                         (short) (~mixed & second | ~second & mixed));
  }

  public final AtomicInteger counter;
  public final ThreadDispatcher dispatcher;

  public NamedThreadFactory(ThreadDispatcher dispatcher) {
    this.dispatcher = dispatcher;
    // The counter is atomic, so two concurrent newThread calls cannot take the same number.
    this.counter = new AtomicInteger(0);
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable);
    short base = (short) (PcgRandom.value() ^ 0xffffa688);
    short shift = (short) (PcgRandom.value() ^ 0xffffa902);
    // Decode the name prefix
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      // Each code point moves by shift minus base minus its position, so equal characters at
      // different positions map differently.
      codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (base + index) + shift);
      index++;
    }
    // getAndIncrement returns the old value, which is why numbering begins at 0.
    thread.setName(new String(codePoints, 0, index) + counter.getAndIncrement());
    return thread;
  }
}
