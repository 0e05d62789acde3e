/*
 * Runs tasks on a ThreadPoolExecutor that starts with one thread and an unbounded queue. Every
 * read and replacement of the pool happens under the shared lock, so execute, shutdown and resize
 * all see the same pool. When resize finds the pool shut down, it puts a fresh pool in its place.
 * It then sizes the pool to the number of items in a data source.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BoundedExecutor 
        implements Executor {

  public static final int CORE_POOL_SIZE = 1;
  public static final int MAX_POOL_SIZE = 1;

  public static final ThreadFactory THREAD_FACTORY;

  public final Object lock = new Object();

  public ThreadPoolExecutor executor;

  static {
    // Builds THREAD_NAME one code point at a time, shifting each by three times the key plus its
    // index. It is assigned here, before the thread factory is created.
    short nameKey = (short) (SeedKey.value() ^ 0x2343);
    int[] nameCodes = new int["".length()];
    CodePointReader nameReader = new CodePointReader("");
    int nameLength = 0;
    while (nameReader.hasNext()) {
      int codePoint = nameReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      nameCodes[nameLength] = codec.fromInt(nameKey + nameKey + nameKey + nameLength + codec.toInt(codePoint));
      nameLength++;
    }
    THREAD_NAME = new String(nameCodes, 0, nameLength);
    THREAD_FACTORY = new NamedThreadFactory5();
  }

  public BoundedExecutor() {
    executor = createExecutor();
  }

  @Override
  public void execute(Runnable runnable) {
    Checks2.checkNotNull(runnable);
    synchronized (lock) {
      executor.execute(runnable);
    }
  }

  public void shutdown() {
    synchronized (lock) {
      if (!executor.isShutdown()) {
        executor.shutdown();
      }
    }
  }

  public void resize(DataSource2 dataSource) {
    Checks2.checkNotNull(dataSource);
    ThreadPoolExecutor executor;
    synchronized (lock) {
      // A pool stopped by shutdown is replaced here, so execute calls made after this resize still
      // reach a live pool.
      if (this.executor.isShutdown()) {
        this.executor = createExecutor();
      }
      executor = this.executor;
    }
    // There is always at least one thread: an empty item list gives 1, and five items give 5.
    int threadCount = Math.max(CORE_POOL_SIZE, dataSource.items().size());
    // The maximum is raised before the core size because ThreadPoolExecutor rejects a core size
    // above the current maximum.
    executor.setMaximumPoolSize(threadCount);
    executor.setCorePoolSize(threadCount);
  }

  /**
   * With zero keep-alive and an unbounded LinkedBlockingQueue, extra tasks wait in the queue
   * rather than starting threads beyond the core size.
   */
  public static ThreadPoolExecutor createExecutor() {
    ThreadPoolExecutor executor =
        new ThreadPoolExecutor(CORE_POOL_SIZE,
                               MAX_POOL_SIZE,
                               0L,
                               TimeUnit.MILLISECONDS,
                               new LinkedBlockingQueue<Runnable>(),
                               THREAD_FACTORY);
    executor.setRejectedExecutionHandler(new DelegatingRejectionHandler());
    return executor;
  }

  public static void runWithGuard(Runnable runnable, ThreadPoolExecutor executor) {
    runGuarded(runnable, executor);
  }

  // Only logs a message; the runnable itself is not executed.
  public static void runGuarded(Runnable runnable, ThreadPoolExecutor executor) {
    // The tag and the message are each rebuilt on every call from their key and step values before
    // the warning is logged.
    short tagKey = (short) (MaskKey.value() ^ 0xffffc19f);
    short tagStep = (short) (MaskKey.value() ^ 0xffff9155);
    int[] tagCodes = new int["".length()];
    CodePointReader tagReader = new CodePointReader("");
    int tagLength = 0;
    while (tagReader.hasNext()) {
      int codePoint = tagReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      tagCodes[tagLength] = codec.fromInt((tagLength * tagStep ^ tagKey) + codec.toInt(codePoint));
      tagLength++;
    }
    String tag = new String(tagCodes, 0, tagLength);
    short messageKey = (short) (StepKey.value() ^ 0xffffcce5);
    short messageStep = (short) (StepKey.value() ^ 0xffffaf4d);
    int[] messageCodes = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageLength = 0;
    while (messageReader.hasNext()) {
      int codePoint = messageReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      messageCodes[messageLength] = codec.fromInt(codec.toInt(codePoint) - (messageKey + messageLength) - messageStep);
      messageLength++;
    }
    TaggedLogger.warn(tag, new String(messageCodes, 0, messageLength));
  }

  public static final String THREAD_NAME;
  
}
