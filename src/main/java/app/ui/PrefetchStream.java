/*
 * Reads ahead from another StreamSource and keeps each filled direct ByteBuffer as a ChunkReader3
 * in a concurrent queue that read drains. The public start, stop, release and setCallback methods
 * flip atomic flags and post TaskRunnable4 or TaskRunnable5 jobs to the executor. As a result,
 * calls into source happen in executor tasks, not on the caller's thread. read runs on the
 * consumer's thread and meets the fill side only through lock, pendingChunk and the queue. Each
 * read also posts a SizeTaskRunnable so that later chunks follow the consumer's buffer size.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 预读流,将数据源读出的块缓存在内存队列中
 */
public class PrefetchStream implements StreamSource {
    public static final int DEFAULT_MIN_COUNT = 1;
    /**
     * Cap on queued chunks; fillQueue drops the oldest chunks once the queue grows past it.
     */
    public static final int DEFAULT_MAX_QUEUED = 500;
    /**
     * Used to derive the initial bufferSize: for example, a bufferCount of 4 gives 4096 bytes.
     */
    public static final int KIB = 1024;
    public static final String TAG;
    public final StreamSource source;
    /**
     * started is the caller-visible state, while running guards the fill chain on the executor.
     * release sets released, and released never goes back to false.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Queue<ChunkReader3> readyBuffers = new ConcurrentLinkedQueue<>();
    public final Executor executor = ExecutorKeys.create(ExecutorKeys.key());
    public final Object lock = new Object();
    /**
     * A chunk that a read copied only in part, kept so the next read finishes it before polling
     * the queue; read and written only under lock.
     */
    public ChunkReader3 pendingChunk = null;
    public final AtomicBoolean running = new AtomicBoolean(false);

    public final int bufferCount;
    public final int totalSize;
    public int bufferSize;
    public final int maxQueuedBuffers;

    static {
        short seed = (short) (SaltSource.next() ^ 0xfffff816);
        short offset = (short) (SaltSource.next() ^ 0xffffe521);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            chars[n] = codec.encode(seed + n + codec.decode(cp) + offset);
            n++;
        }
        TAG = new String(chars, 0, n);
    }

    /**
     * Takes bufferCount and totalSize from urlMode and requires both to be positive through
     * Checks2.checkState; the loops build the failure messages.
     */
    public PrefetchStream(StreamSource source, DisplayMode3 urlMode) {
        this.source = source;
        this.bufferCount = urlMode.getBufferCount();
        this.totalSize = urlMode.getTotalSize();
        short seed = (short) (SeedSource.next() ^ 0xffffdaa9);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            int value = codec.decode(cp);
            chars[n] = codec.encode((StringCrypt.MASK[n % StringCrypt.MASK.length] ^ seed + seed + n) + value);
            n++;
        }
        Checks2.checkState(bufferCount > 0L, new String(chars, 0, n));
        Checks2.checkState(totalSize > 0L, StringDecoder.decode("",
                (short) (PcgRandom.next() ^ 0xffffe6c5), (short) (PcgRandom.next() ^ 0xffffed3f)));
        this.maxQueuedBuffers = DEFAULT_MAX_QUEUED;
        this.bufferSize = KIB * bufferCount;
    }

    @Override
    public void start() throws StreamException {
        logReleased();
        // getAndSet makes a second start a no-op while the stream is already started.
        if (started.getAndSet(true)) {
            return;
        }
        FutureTask<Void> pendingInit = new FutureTask<>(new TaskRunnable4(this, 1), null);
        executor.execute(pendingInit);
        try {
            pendingInit.get();
        } catch (InterruptedException | ExecutionException e) {
            started.set(false);
            throw new StreamException(e);
        }
    }

    @Override
    public void stop() {
        logReleased();
        if (!started.getAndSet(false)) {
            return;
        }
        executor.execute(new TaskRunnable4(this, 0));
    }

    @Override
    public void release() {
        if (released.getAndSet(true)) {
            return;
        }
        executor.execute(new TaskRunnable4(this, 3));
    }

    @Override
    public void setCallback(Result3 callback, Executor callbackExecutor) {
        short seed = (short) (SeedSource.next() ^ 0xffffac45);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            chars[n] = codec.encode(codec.decode(cp)
                    - (StringCrypt.MASK[n % StringCrypt.MASK.length] ^ seed + n));
            n++;
        }
        Checks2.checkArgument(!started.get(), new String(chars, 0, n));
        logReleased();
        short base = (short) (RandomSource2.next() ^ 0x6d08);
        short offset = (short) (RandomSource2.next() ^ 0x76eb);
        int[] chars2 = new int["".length()];
        CodePointIterator it2 = new CodePointIterator("");
        int n2 = 0;
        while (it2.hasNext()) {
            int cp = it2.next();
            CharCodec codec = CharCodec.of(cp);
            chars2[n2] = codec.encode(base + n2 + codec.decode(cp) - offset);
            n2++;
        }
        Checks2.checkState(callback == null || callbackExecutor != null, new String(chars2, 0, n2));
        executor.execute(new TaskRunnable5(this, callback, callbackExecutor, 5));
    }

    @Override
    public IndexOffset read(ByteBuffer dst) {
        logReleased();
        logStarted();
        int capacity = dst.remaining();
        postApplySize(capacity);
        // Stays a zero count when no chunk is available, and that zero count is what the retry
        // test checks.
        IndexOffset info = IndexOffset.of(0, 0L);
        boolean shouldRetry;
        do {
            synchronized (lock) {
                // A leftover partial chunk is taken before the queue head, so bytes reach the
                // consumer in the order they were filled.
                ChunkReader3 buffer = pendingChunk;
                pendingChunk = null;
                if (buffer == null) {
                    buffer = readyBuffers.poll();
                }
                if (buffer != null) {
                    info = buffer.readInto(dst);
                    if (buffer.remaining() > 0) {
                        pendingChunk = buffer;
                    }
                }
            }
            // Waits in 1 ms sleeps while nothing was copied and the stream is still started and
            // not released. A stop or release from another thread ends the wait with a zero-count
            // result.
            shouldRetry = (info.count() <= 0) && started.get() && !released.get();
            try {
                if (shouldRetry) {
                    Thread.sleep(1L);
                }
            } catch (InterruptedException e) {
                String tag = StringCrypt.decodeKey("", (short) (SeedSource.next() ^ 0xffffb75b));
                short seed = (short) (SeedGenerator.next() ^ 0xffffde0b);
                int[] chars = new int["".length()];
                CodePointIterator it = new CodePointIterator("");
                int n = 0;
                while (it.hasNext()) {
                    int cp = it.next();
                    CharCodec codec = CharCodec.of(cp);
                    chars[n] = codec.encode((seed ^ n) + codec.decode(cp));
                    n++;
                }
                TaggedLogger.warnWithThrowable(tag, new String(chars, 0, n), e);
                return info;
            }
        } while (shouldRetry);
        return info;
    }

    private void postApplySize(int capacity) {
        executor.execute(new SizeTaskRunnable(this, capacity, 0));
    }

    private void applySize(int capacity) {
        setBufferSize(capacity);
    }

    /**
     * Rounds the request down to a multiple of bufferCount. With a bufferCount of 4, a request of
     * 1023 gives 1020, and any request below bufferCount gives 0. An equal request returns before
     * anything is logged.
     */
    private void setBufferSize(int bufferSize) {
        if (this.bufferSize == bufferSize) {
            return;
        }
        int previous = this.bufferSize;
        this.bufferSize = (bufferSize / bufferCount) * bufferCount;
        short seed = (short) (PcgRandom.next() ^ 0xffffb7c6);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            chars[n] = codec.encode(codec.decode(cp) - (seed + seed + seed + n));
            n++;
        }
        String prefix = new String(chars, 0, n);
        short key = (short) (SaltSource.next() ^ 0xffffa94a);
        short step = (short) (SaltSource.next() ^ 0xffffee45);
        int[] chars2 = new int["".length()];
        CodePointIterator it2 = new CodePointIterator("");
        int n2 = 0;
        while (it2.hasNext()) {
            int cp = it2.next();
            CharCodec codec = CharCodec.of(cp);
            chars2[n2] = codec.encode(codec.decode(cp) - (n2 * step ^ key));
            n2++;
        }
        // The debug message joins the previous size, the two built strings and the new size.
        String message = MessageText.builder(previous, prefix, new String(chars2, 0, n2))
                .append(this.bufferSize).toString();
        TaggedLogger.debug(DigestHelper.decodeString("", (short) (SlotStore.next() ^ 0x780c),
                (short) (SlotStore.next() ^ 0x306f)), message);
    }

    private void setCallbackInternal(Result3 callback, Executor callbackExecutor) {
        source.setCallback(callback, callbackExecutor);
    }

    /**
     * Starts the source, then begins filling. The checked StreamException is rethrown unchecked so
     * the FutureTask in start can report it.
     */
    private void startInternal() {
        try {
            source.start();
            fillOnce();
        } catch (StreamException e) {
            throw new RuntimeException(e);
        }
    }

    private void fillOnce() {
        // Only the first call after running was cleared starts filling, so repeated starts do not
        // create a second fill chain.
        if (running.getAndSet(true)) {
            return;
        }
        fillQueue();
    }

    private void fillQueue() {
        // Each call reads at most one chunk and then breaks. Further reads depend on the
        // TaskRunnable4 job posted while running is still set, so stop and close tasks can
        // interleave between fills.
        while (running.get()) {
            // A new direct buffer is allocated per chunk at the current bufferSize, so a resize
            // applies from the next fill.
            ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
            IndexOffset info = source.read(buffer);
            ChunkReader3 chunk = new ChunkReader3(buffer, info, bufferCount, totalSize);
            int limit = maxQueuedBuffers;
            synchronized (lock) {
                readyBuffers.offer(chunk);
                // Past 500 queued chunks, the oldest are discarded with one warning each. A slow
                // reader therefore loses data instead of the queue growing without bound.
                while (readyBuffers.size() > limit) {
                    readyBuffers.poll();
                    String tag = RuntimeChecks.decodeString("", (short) (SeededRandom.next() ^ 0xffffef69),
                            (short) (SeededRandom.next() ^ 0xffff9b5e));
                    short seed = (short) (RandomSource2.next() ^ 0x4d26);
                    int[] chars = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int n = 0;
                    while (it.hasNext()) {
                        int cp = it.next();
                        CharCodec codec = CharCodec.of(cp);
                        chars[n] = codec.encode(seed + n + codec.decode(cp));
                        n++;
                    }
                    TaggedLogger.warn(tag, new String(chars, 0, n));
                }
            }
            if (running.get()) {
                executor.execute(new TaskRunnable4(this, 2));
            }
            break;
        }
    }

    /**
     * running is cleared first so that a fill task already queued exits at its loop check. The
     * method then stops the source and drops queued and partial data under lock, so the next start
     * begins empty.
     */
    private void stopInternal() {
        running.set(false);
        source.stop();
        synchronized (lock) {
            pendingChunk = null;
            readyBuffers.clear();
        }
    }

    /**
     * Same teardown as stopInternal, except that the source is released instead of stopped.
     */
    private void closeInternal() {
        running.set(false);
        source.release();
        synchronized (lock) {
            pendingChunk = null;
            readyBuffers.clear();
        }
    }

    /**
     * Despite the name, logs nothing; it fails Checks2.checkArgument unless started is set.
     */
    private void logStarted() {
        short key = (short) (SaltSource.next() ^ 0xffffd120);
        short step = (short) (SaltSource.next() ^ 0xfffffde3);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            chars[n] = codec.encode((n * step ^ key) + codec.decode(cp));
            n++;
        }
        Checks2.checkArgument(started.get(), new String(chars, 0, n));
    }

    /**
     * Fails Checks2.checkArgument once released is set; it logs nothing.
     */
    private void logReleased() {
        short seed = (short) (RandomSource2.next() ^ 0x18e2);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            chars[n] = codec.encode(seed + seed + seed + n + codec.decode(cp));
            n++;
        }
        Checks2.checkArgument(!released.get(), new String(chars, 0, n));
    }

    /**
     * The static hooks below take the instance explicitly and give code outside the class access
     * to the private steps.
     */
    public static void runFill(PrefetchStream instance) {
        instance.fillQueue();
    }

    public static void runRelease(PrefetchStream instance) {
        instance.closeInternal();
    }

    public static void runStart(PrefetchStream instance) {
        instance.startInternal();
    }

    public static void runStop(PrefetchStream instance) {
        instance.stopInternal();
    }

    public static void runSetCallback(PrefetchStream instance, Result3 callback, Executor callbackExecutor) {
        instance.setCallbackInternal(callback, callbackExecutor);
    }

    public static void applySize_(PrefetchStream instance, int size) {
        instance.applySize(size);
    }
}
