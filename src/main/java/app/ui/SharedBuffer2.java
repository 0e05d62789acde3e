/*
 * Wraps a ByteBuffer as a read-only view with a shared reference count, so several handles can use
 * one buffer and a cleanup task runs once, after the last handle is released. create starts the
 * count at 1, and each retain call adds to the same AtomicInteger while returning a new handle
 * with its own read-only view. close and finalize both go through release, which marks only that
 * handle closed and decrements the shared count. When the count reaches zero, the stored Runnable
 * is handed to the stored Executor. Each handle has its own lock and closed flag; only the
 * counter, buffer contents, release task and hash are shared between handles.
 */
package app.ui;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class SharedBuffer2 implements Closeable {
    /**
     * Assigned once in the static initializer below; the constructor and release build their own
     * local TAG strings instead of reading this one.
     */
    public static final String TAG;

    /**
     * Read-only view owned by this handle; handles made by retain see the same contents through
     * separate views.
     */
    public final ByteBuffer buffer;
    /**
     * Shared by every handle derived from one create call, so its value is the number of handles
     * still open across all of them.
     */
    public final AtomicInteger refCount;
    /**
     * Executor and Runnable that perform the final cleanup when the shared count reaches zero.
     */
    public final Pair7<Executor, Runnable> releaseTask;
    /**
     * Identity hash of the buffer passed to create, so every handle from the same source reports
     * the same value in toString.
     */
    public final int hash;
    /**
     * Per-handle monitor guarding closed and the count update that goes with it; it is not shared
     * between retained handles.
     */
    public final Object lock = new Object();

    /**
     * Flipped to true at most once, inside release under lock; after that, retain and getBuffer on
     * this handle throw.
     */
    public boolean closed = false;

    // Decodes the class-wide log tag.
    static {
        // Builds the tag code point by code point: each point is moved within its Alphabet by a
        // per-index amount made from a KeyTable entry and base plus length times step.
        int seed = SeedSource.next();
        int key = PcgRandom.next() ^ (0x9d00bb ^ 0x17183f21);
        short base = (short) (SeedGenerator.next() ^ (~494544409 & seed | ~seed & 0x1d7a2619));
        short step = (short) (SeedGenerator.next() ^ key);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            Alphabet alphabet = Alphabet.forCodePoint(codePoint);
            int offset = alphabet.toOffset(codePoint);
            short mask = (short) KeyTable.KEY[length % KeyTable.KEY.length];
            // adds base to length * step by carry propagation
            int sum = length * step;
            int carry = base;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // The output array is sized to the source string's length, and the loop writes at most
            // one point per source point, so length never passes its bounds.
            codePoints[length] = alphabet.fromOffset(offset - (mask ^ sum));
            // Adds one to length: for length 2 this is 0 + 3 = 3, and for length 3 it is 1 + 3 =
            // 4.
            length = (length & 1) + (length | 1);
        }
        TAG = new String(codePoints, 0, length);
    }

    public SharedBuffer2(
            ByteBuffer buffer,
            AtomicInteger refCount,
            Pair7<Executor, Runnable> releaseTask,
            int hash) {
        this.buffer = buffer;
        this.refCount = refCount;
        this.releaseTask = releaseTask;
        this.hash = hash;

        // Builds a local tag that shadows the static TAG; each point is shifted by three times
        // tagKey plus its index.
        short tagKey = (short) (SeedSource.next() ^ 0xffff9bba);
        int[] tagChars = new int["".length()];
        CodePointIterator tagIterator = new CodePointIterator("");
        int tagLength = 0;
        while (tagIterator.hasNext()) {
            int codePoint = tagIterator.next();
            Alphabet alphabet = Alphabet.forCodePoint(codePoint);
            tagChars[tagLength] = alphabet.fromOffset(tagKey + tagKey + tagKey + tagLength + alphabet.toOffset(codePoint));
            tagLength++;
        }
        String TAG = new String(tagChars, 0, tagLength);

        // The count check below runs only when debug logging is enabled for that tag, so with
        // debug off a handle can be built on an already exhausted count.
        if (Logger5.isDebugLoggable(TAG)) {
            int observed = refCount.get();
            // A count below 1 means no live reference backs this handle, for example when a retain
            // call races a final release; it fails with an AssertionError naming the count and
            // this handle.
            if (observed < 1) {
                Locale locale = Locale.US;
                String description = toString();
                short prefixBase = (short) (SeedSource.next() ^ 0xffffa275);
                short prefixStep = (short) (SeedSource.next() ^ 0xffff83d1);
                int[] prefixChars = new int["".length()];
                CodePointIterator prefixIterator = new CodePointIterator("");
                int prefixLength = 0;
                while (prefixIterator.hasNext()) {
                    int codePoint = prefixIterator.next();
                    Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                    prefixChars[prefixLength] = alphabet.fromOffset((prefixLength * prefixStep ^ prefixBase) + alphabet.toOffset(codePoint));
                    prefixLength++;
                }
                String prefix = new String(prefixChars, 0, prefixLength);
                StringBuilder builder = new StringBuilder(prefix).append(observed);
                short middleBase = (short) (Seeds.next() ^ 0x11c9);
                short middleStep = (short) (Seeds.next() ^ 0x2387);
                int[] middleChars = new int["".length()];
                CodePointIterator middleIterator = new CodePointIterator("");
                int middleLength = 0;
                while (middleIterator.hasNext()) {
                    int codePoint = middleIterator.next();
                    Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                    middleChars[middleLength] = alphabet.fromOffset(alphabet.toOffset(codePoint) - (middleBase + middleLength) - middleStep);
                    middleLength++;
                }
                String message = builder.append(new String(middleChars, 0, middleLength)).append(description)
                        .append(TextDecoder.decode("", (short) (RandomSource2.next() ^ 0xffffd7f9))).toString();
                throw new AssertionError(message);
            }
        }
    }

    /**
     * Returns false when this handle was already closed, which makes repeated close calls and a
     * later finalize do nothing; otherwise it returns true whether or not the shared count reached
     * zero.
     */
    private boolean release() {
        boolean shouldRelease;
        int releasedCount;
        // Checking and setting closed together with the decrement under one lock ensures that one
        // handle decrements the count once, even if close and finalize race.
        synchronized (lock) {
            if (closed) {
                return false;
            }
            closed = true;
            // Only the value seen by this decrement decides the final release, so exactly one
            // handle sees 0 while releases are matched to retains.
            releasedCount = refCount.decrementAndGet();
            shouldRelease = releasedCount == 0;
        }

        // The log and sanity check happen outside the lock so that logging and toString do not run
        // while the monitor is held.
        if (Logger5.isDebugLoggable(ShiftDecoder.decode("", (short) (Seeds.next() ^ 0x452f),
                (short) (Seeds.next() ^ 0x446f)))) {
            // A negative count means more releases than references, and under debug logging this
            // fails fast instead of logging.
            if (releasedCount < 0) {
                short base = (short) (SeedGenerator2.next() ^ 0x2ca);
                short step = (short) (SeedGenerator2.next() ^ 0x1e1);
                int[] messageChars = new int["".length()];
                CodePointIterator messageIterator = new CodePointIterator("");
                int messageLength = 0;
                while (messageIterator.hasNext()) {
                    int codePoint = messageIterator.next();
                    Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                    int offset = alphabet.toOffset(codePoint);
                    messageChars[messageLength] = alphabet.fromOffset((KeyTable.KEY[messageLength % KeyTable.KEY.length] ^ base + base + messageLength * step)
                            + offset);
                    messageLength++;
                }
                String message = new String(messageChars, 0, messageLength);
                throw new AssertionError(message);
            }
            // Logs the remaining count with this handle's description, using locally built tag,
            // prefix and suffix strings.
            short tagKey = (short) (RandomSource2.next() ^ 0xffffb063);
            int[] tagChars = new int["".length()];
            CodePointIterator tagIterator = new CodePointIterator("");
            int tagLength = 0;
            while (tagIterator.hasNext()) {
                int codePoint = tagIterator.next();
                Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                tagChars[tagLength] = alphabet.fromOffset(alphabet.toOffset(codePoint) - (tagKey + tagLength));
                tagLength++;
            }
            String TAG = new String(tagChars, 0, tagLength);
            Locale locale = Locale.US;
            String description = toString();
            short prefixKey = (short) (Seeds.next() ^ 0x18bd);
            int[] prefixChars = new int["".length()];
            CodePointIterator prefixIterator = new CodePointIterator("");
            int prefixLength = 0;
            while (prefixIterator.hasNext()) {
                int codePoint = prefixIterator.next();
                Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                prefixChars[prefixLength] = alphabet.fromOffset((prefixKey ^ prefixLength) + alphabet.toOffset(codePoint));
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            StringBuilder builder = new StringBuilder(prefix).append(releasedCount);
            short suffixKey = (short) (SeedGenerator2.next() ^ 0x6087);
            int[] suffixChars = new int["".length()];
            CodePointIterator suffixIterator = new CodePointIterator("");
            int suffixLength = 0;
            while (suffixIterator.hasNext()) {
                int codePoint = suffixIterator.next();
                Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                suffixChars[suffixLength] = alphabet.fromOffset(alphabet.toOffset(codePoint)
                        - (KeyTable.KEY[suffixLength % KeyTable.KEY.length] ^ suffixKey + suffixLength));
                suffixLength++;
            }
            Logger5.info(TAG,
                    builder.append(new String(suffixChars, 0, suffixLength)).append(description)
                    .append(XorDecoder.decode("", (short) (SeedSource.next() ^ 0xffffd46d),
                    (short) (SeedSource.next() ^ 0xffffbd87))).toString());
        }

        // Only the handle whose decrement produced zero runs the cleanup, after the lock has been
        // released.
        if (shouldRelease) {
            if (Logger5.isDebugLoggable(KeyTable.decode("", (short) (SeedSource.next() ^ 0xffffef92)))) {
                String TAG = OffsetDecoder.decode("", (short) (Seeds.next() ^ 0x31f8));
                Locale locale = Locale.US;
                String description = toString();
                String prefix = TextDecoder.unmask("",
                        (short) (Seeds.next() ^ 0x4b2b));
                Logger5.info(TAG,
                        new StringBuilder(prefix).append(description)
                        .append(PairDecoder.decode("", (short) (SeedSource.next() ^ 0xffffdd3e),
                        (short) (SeedSource.next() ^ 0xffff8362))).toString());
            }

            try {
                // The Runnable is submitted rather than run, so the cleanup may finish after
                // release has returned.
                Preconditions.checkNotNull(releaseTask.first)
                        .execute(Preconditions.checkNotNull(releaseTask.second));
            } catch (RejectedExecutionException exception) {
                String TAG = XorDecoder.decodeKeyed("",
                        (short) (SeededRandom.next() ^ 0x78ef));
                Locale locale = Locale.US;
                String description = toString();
                String prefix = MixDecoder.decode("",
                        (short) (SeededRandom.next() ^ 0xfe3), (short) (SeededRandom.next() ^ 0x6097));
                StringBuilder builder = new StringBuilder(prefix).append(description);
                short suffixKey = (short) (SeedSource.next() ^ 0xffffb248);
                int[] suffixChars = new int["".length()];
                CodePointIterator suffixIterator = new CodePointIterator("");
                int suffixLength = 0;
                while (suffixIterator.hasNext()) {
                    int codePoint = suffixIterator.next();
                    Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                    suffixChars[suffixLength] = alphabet.fromOffset(suffixKey + suffixKey + suffixKey + suffixLength + alphabet.toOffset(codePoint));
                    suffixLength++;
                }
                Logger5.errorWithThrowable(TAG, builder.append(new String(suffixChars, 0, suffixLength)).toString(), exception);
            }
        }

        return true;
    }

    /**
     * Entry point for a new shared buffer; the returned handle holds the only reference until
     * retain is called.
     */
    public static SharedBuffer2 create(
            ByteBuffer buffer,
            Executor releaseExecutor,
            Runnable releaseRunnable) {
        // Starts at 1 for the handle being returned, so closing it with no retains brings the
        // count to zero and triggers the cleanup.
        AtomicInteger refCount = new AtomicInteger(1);
        // Taken from the caller's buffer before wrapping, so the hash identifies the source buffer
        // rather than the read-only view.
        int hash = System.identityHashCode(buffer);
        // Callers get a read-only view, so writes through any handle are rejected while the
        // caller's own buffer stays writable.
        ByteBuffer roBuffer = Preconditions.checkNotNull(buffer).asReadOnlyBuffer();
        return new SharedBuffer2(
                roBuffer,
                refCount,
                new Pair7<>(
                        Preconditions.checkNotNull(releaseExecutor),
                        Preconditions.checkNotNull(releaseRunnable)),
                hash);
    }

    /**
     * Must be called while holding lock, as retain and getBuffer do, so the read of closed is
     * consistent with release; the message is built around the operation name o.
     */
    private void ensureOpen(String o) {
        if (closed) {
            throw new IllegalStateException(StringHelper.concatThree(KeyTable.decodeShifted("",
                    (short) (Seeds.next() ^ 0x6c07)), o,
                    RotDecoder.decode("",
                    (short) (SeedOrchestrator.next() ^ 0xffff9767), (short) (SeedOrchestrator.next() ^ 0xffffbb99))));
        }
    }

    @Override
    public void close() {
        // Releasing twice through close is harmless, because release returns early once this
        // handle is closed.
        release();
    }

    @Override
    public void finalize() throws Throwable {
        short prefixBase = (short) (Seeds.next() ^ 0x1cad);
        short prefixStep = (short) (Seeds.next() ^ 0xf4f);
        int[] prefixChars = new int["".length()];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixLength = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.next();
            Alphabet alphabet = Alphabet.forCodePoint(codePoint);
            prefixChars[prefixLength] = alphabet.fromOffset((prefixLength * prefixStep ^ prefixBase) + alphabet.toOffset(codePoint));
            prefixLength++;
        }
        // The prefix is built before the try block, so a failure while building it skips both the
        // release and super.finalize.
        String prefix = new String(prefixChars, 0, prefixLength);
        try {
            if (release()) {
                short tagBase = (short) (RandomSource2.next() ^ 0xffffbca7);
                short tagStep = (short) (RandomSource2.next() ^ 0xffffa5f2);
                int[] tagChars = new int["".length()];
                CodePointIterator tagIterator = new CodePointIterator("");
                int tagLength = 0;
                while (tagIterator.hasNext()) {
                    int codePoint = tagIterator.next();
                    Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                    tagChars[tagLength] = alphabet.fromOffset(alphabet.toOffset(codePoint) - (tagBase + tagLength) - tagStep);
                    tagLength++;
                }
                String TAG = new String(tagChars, 0, tagLength);
                Locale locale = Locale.US;
                StringBuilder builder = new StringBuilder(prefix).append(toString());
                String suffix = TextDecoder.decode("", (short) (SeedGenerator.next() ^ 0xffffaf43));
                Logger5.warn(TAG, builder.append(suffix).toString());
            }
        } finally {
            // In finally, so the superclass finalizer runs even when release or the logging
            // throws.
            super.finalize();
        }
    }

    @Override
    public String toString() {
        // The description formats the buffer, the shared source hash and this handle's own
        // identity hash, which tells apart handles that share one buffer.
        return String.format(
                Locale.US,
                KeyTable.decode("", (short) (SeededRandom.next() ^ 0x4d50)),
                buffer,
                hash,
                System.identityHashCode(this));
    }

    /**
     * Returns a new handle rather than this one, so each holder must close its own handle; the
     * shared count is raised by one for it.
     */
    public SharedBuffer2 retain() {
        AtomicInteger resultRefCount;
        int newRefCount;

        // Checking closed and incrementing under the same lock stops a closed handle from taking
        // out a new reference.
        synchronized (lock) {
            ensureOpen(RotDecoder.decode("", (short) (SeedGenerator2.next() ^ 0x3063),
                    (short) (SeedGenerator2.next() ^ 0x6025)));
            newRefCount = refCount.incrementAndGet();
            resultRefCount = refCount;
        }

        if (Logger5.isDebugLoggable(ShiftDecoder.decode("", (short) (RandomSource2.next() ^ 0xffffdaa5),
                (short) (RandomSource2.next() ^ 0xffffa4e9)))) {
            // A count of 1 or less after incrementing means it was zero or negative beforehand, so
            // the buffer was already fully released and a debug build fails with an
            // AssertionError.
            if (newRefCount <= 1) {
                short base = (short) (Seeds.next() ^ 0x3d4a);
                short step = (short) (Seeds.next() ^ 0x12e);
                int[] messageChars = new int["".length()];
                CodePointIterator messageIterator = new CodePointIterator("");
                int messageLength = 0;
                while (messageIterator.hasNext()) {
                    int codePoint = messageIterator.next();
                    Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                    int offset = alphabet.toOffset(codePoint);
                    messageChars[messageLength] = alphabet.fromOffset((KeyTable.KEY[messageLength % KeyTable.KEY.length] ^ base + base + messageLength * step)
                            + offset);
                    messageLength++;
                }
                String message = new String(messageChars, 0, messageLength);
                throw new AssertionError(message);
            }
            short tagKey = (short) (Seeds.next() ^ 0x18e2);
            int[] tagChars = new int["".length()];
            CodePointIterator tagIterator = new CodePointIterator("");
            int tagLength = 0;
            while (tagIterator.hasNext()) {
                int codePoint = tagIterator.next();
                Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                tagChars[tagLength] = alphabet.fromOffset(alphabet.toOffset(codePoint) - (tagKey + tagLength));
                tagLength++;
            }
            String TAG = new String(tagChars, 0, tagLength);
            Locale locale = Locale.US;
            String description = toString();
            short prefixKey = (short) (SeededRandom.next() ^ 0x1629);
            int[] prefixChars = new int["".length()];
            CodePointIterator prefixIterator = new CodePointIterator("");
            int prefixLength = 0;
            while (prefixIterator.hasNext()) {
                int codePoint = prefixIterator.next();
                Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                prefixChars[prefixLength] = alphabet.fromOffset((prefixKey ^ prefixLength) + alphabet.toOffset(codePoint));
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            // Logs the new count together with this handle's description.
            StringBuilder builder = new StringBuilder(prefix).append(newRefCount)
                    .append(MixDecoder.decodeKeyed("", (short) (SeedGenerator.next() ^ 0xffffd418)))
                    .append(description);
            short suffixBase = (short) (Seeds.next() ^ 0x62e0);
            short suffixStep = (short) (Seeds.next() ^ 0x3d58);
            int[] suffixChars = new int["".length()];
            CodePointIterator suffixIterator = new CodePointIterator("");
            int suffixLength = 0;
            while (suffixIterator.hasNext()) {
                int codePoint = suffixIterator.next();
                Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                suffixChars[suffixLength] = alphabet.fromOffset(suffixBase + suffixLength + alphabet.toOffset(codePoint) - suffixStep);
                suffixLength++;
            }
            Logger5.info(TAG, builder.append(new String(suffixChars, 0, suffixLength)).toString());
        }

        // The new handle shares refCount and releaseTask, but gets a fresh read-only view whose
        // position and limit start from this buffer's current values and then move independently.
        return new SharedBuffer2(
                buffer.asReadOnlyBuffer(), resultRefCount, releaseTask, hash);
    }

    /**
     * Returns the same view object on each call, so position changes made by one caller are seen
     * by later callers of this handle; using it after close is not prevented once returned.
     */
    public ByteBuffer getBuffer() {
        synchronized (lock) {
            // Throws IllegalStateException after this handle is closed, even if other handles
            // still keep the shared buffer alive.
            ensureOpen(KeyTable.decodeShifted("", (short) (SeededRandom.next() ^ 0x273d)));
            return buffer;
        }
    }

}
