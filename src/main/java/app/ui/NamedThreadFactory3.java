/*
 * ThreadFactory that hands thread creation to ThreadFactories.newThread along with its pool
 * number, name prefix and a shared counter. newThread and invoke both go through dispatch, which
 * returns a Thread only for an id that lands on its single case and null for any other id.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadNumber;
    public final int poolNumber;

    public NamedThreadFactory3(final int poolNumber, final String namePrefix, final AtomicInteger threadNumber) {
        this.poolNumber = poolNumber;
        this.namePrefix = namePrefix;
        this.threadNumber = threadNumber;
    }

    // Dispatches by call id; only the thread-creation id is handled.
    private Object dispatch(int id, Object... args) {
        // The divisor is recomputed from SeedTable.currentSeed() on every call, so which ids reach
        // case 1406 depends on that seed.
        switch (id % (0x866613cd ^ SeedTable.currentSeed())) {
            case 1406: {
                Runnable runnable = (Runnable) args[0];
                return ThreadFactories.newThread(poolNumber, namePrefix, threadNumber, runnable);
            }
            default:
                return null;
        }
    }

    @Override
    public final Thread newThread(Runnable r) {
        return (Thread) dispatch(247197, r);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
