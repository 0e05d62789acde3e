/*
 * Creates plain threads that run the given task. Each thread is named with a decoded prefix
 * followed by a per-factory sequence number that starts at 0.
 */
package app.ui;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {

    public static final String NAME;

    public final BackgroundExecutor executor;

    public final AtomicInteger counter;

    static {
        int i = ~-1066754295 & 0x3f9527a2 | ~1066739618 & 0xc06a9f09;
        int next = SeededRandom.next();
        NAME = StringCrypt.decrypt("", (short) ((next | i) & (~next | ~i)));
    }

    public NamedThreadFactory2(BackgroundExecutor executor) {
        this.executor = executor;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        Locale locale = Locale.US;
        // getAndIncrement gives each concurrent call a distinct number, so names from one factory
        // do not repeat until the int wraps.
        int andIncrement = this.counter.getAndIncrement();
        thread.setName(new StringBuilder(NameDecoder.decode("", (short) (PcgRandom.next() ^ 0xffffd9ab))).append(andIncrement).toString());
        return thread;
    }
}
