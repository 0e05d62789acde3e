/*
 * One-argument function that unboxes its argument as a long and enqueues it with the stored
 * consumer and index. invoke passes a fixed index to call, which acts only when that index modulo
 * a SlotStore-derived value is 1225 and otherwise returns null.
 */
package app.ui;

public final class LongArgumentInvoker implements IndexedFunction1 {
    public final LogEvent consumer;
    public final int index;

    public LongArgumentInvoker(LogEvent consumer, int i) {
        this.consumer = consumer;
        this.index = i;
    }

    private Object call(int index, Object... args) {
        int n = index % (0x866613cd ^ SlotStore.getValue());
        Object result = null;
        switch (n) {
            case 1225:
                // args[0] must be a non-null Long, or the cast or unboxing throws.
                result = EventQueueKt.enqueueIndexed(this.consumer, this.index, ((Long) args[0]).longValue());
                break;
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj) {
        return call(100870, obj);
    }

    @Override
    public Object invokeIndexed(int index, Object... args) {
        return call(index, args);
    }
}
