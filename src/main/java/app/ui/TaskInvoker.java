/*
 * Wraps one of two deferred calls, chosen by constructor: kind 0 keeps an index, id and
 * LocationMode for LocationMode.resolve, and kind 1 keeps an Emitter, batch size and item list for
 * Emitter.emit.
 */
package app.ui;

import java.util.List;

public final class TaskInvoker implements ValueProducer {
    public final int kind;

    public final int index;
    public final Object payload;
    public final Object extra;

    @Override
    public Object dispatch(int i, Object... objArr) {
        // Any extra arguments are ignored; only the selector decides whether the call runs.
        return compute(i, objArr);
    }

    public TaskInvoker(int index, String id, LocationMode mode) {
        this.kind = 0;
        this.index = index;
        this.payload = id;
        this.extra = mode;
    }

    public TaskInvoker(Emitter processor, int batchSize, List items) {
        this.kind = 1;
        this.payload = processor;
        this.index = batchSize;
        this.extra = items;
    }

    // The selector is reduced by a runtime key; only the reduced value 1224 performs the call.
    private Object compute(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.value())) {
            case 1224:
                Object result;
                switch (this.kind) {
                    case 0:
                        String id = (String) payload;
                        LocationMode mode = (LocationMode) extra;
                        result = LocationMode.resolve(index, id, mode);
                        break;

                    // The constructors set kind only to 0 or 1, so this branch serves kind 1,
                    // passing index as the batch size.
                    default:
                        Emitter processor = (Emitter) payload;
                        List items = (List) extra;
                        result = Emitter.emit(processor, index, items);
                        break;
                }
                return result;
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        // Uses the fixed selector 519378, so whether invoke runs the call depends on the runtime
        // modulus leaving 1224.
        return compute(519378);
    }
}
