/*
 * Creates threads that raise their own Android scheduling priority to -16 before running the task.
 * Each thread is named with a runtime-built prefix followed by a number from a shared counter that
 * starts at 0. The static block builds namePrefix once by a per-character transform, and newThread
 * builds its own name text on every call.
 */
package app.ui;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    public static final String namePrefix;
    public final ThreadPolicy threadPolicy;
    /**
     * getAndIncrement hands each thread a distinct number (0, 1, 2, …) even when newThread is
     * called from several threads at once.
     */
    public final AtomicInteger threadCounter;

    static {
        int seed = KeySource.next();
        int mask = (0x6388dab4 | 0x5770a325) & (~1669913268 | ~1466999589);
        // The form (a | b) & (~a | ~b) equals a ^ b; the same identity appears in the lines below
        // and in mask.
        int mixed = (seed | mask) & (~seed | ~mask);
        int base = MaskSource.next();
        short key = (short) ((base | mixed) & (~base | ~mixed));
        short step = (short) (MaskSource.next() ^ (~-1379053676 & 0x52329080 | ~1379045504 & 0xadcd4f94));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int scaled = index * step;
            codePoints[index] = codec.fromValue(((scaled | key) & (~scaled | ~key)) + value);
            // Because (a & b) + (a | b) = a + b, this is index + 1; for example, index 2 gives 0 +
            // 3 = 3.
            index = (index & 1) + (index | 1);
        }
        namePrefix = new String(codePoints, 0, index);
    }

    public PriorityThreadFactory(ThreadPolicy threadPolicy) {
        this.threadPolicy = threadPolicy;
        this.threadCounter = new AtomicInteger(0);
    }

    public static void runWithPriority(Runnable r) {
        // Process.setThreadPriority(int) applies to the calling thread, so this must run on the
        // new thread itself; lower values mean higher priority than the default 0.
        android.os.Process.setThreadPriority(-16);
        r.run();
    }

    @Override
    public Thread newThread(Runnable r) {
        // Wrapping r in the lambda means the priority change runs on the new thread, not on the
        // thread that called newThread.
        Thread t = new Thread(() -> PriorityThreadFactory.runWithPriority(r));
        Locale locale = Locale.US;
        int threadNumber = this.threadCounter.getAndIncrement();
        short key = (short) (Seeds.next() ^ 0xffffdde0);
        short offset = (short) (Seeds.next() ^ 0xffff82e0);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) - offset);
            index++;
        }
        String name = new String(codePoints, 0, index);
        // The counter value is appended after the prefix; the fourth thread created gets the
        // prefix followed by "3".
        t.setName(new StringBuilder(name).append(threadNumber).toString());
        return t;
    }
}
