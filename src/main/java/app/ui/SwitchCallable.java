/*
 * Defers a call to one of two Emitter factory methods: invoke passes a fixed key into call, which
 * dispatches first on that key modulo a seed-derived divisor, then on mode.
 */
package app.ui;

public final class SwitchCallable implements ValueProducer {

    public final Emitter emitter;
    public final Options3 options;
    public final int index;
    public final int mode;

    public SwitchCallable(Emitter emitter, int index, Options3 options, int mode) {
        this.mode = mode;
        this.emitter = emitter;
        this.index = index;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        return call(439662, new Object[0]);
    }

    @Override
    public Object call(int key, Object... args) {
        // Only a key that reduces to 1224 produces a value.
        switch (key % (0x866613CD ^ DispatchSeed.next())) {
            case 1224:
                // Mode 0 picks Emitter.create; every other mode, negative ones included, picks
                // createAlt.
                switch (mode) {
                    case 0:
                        return Emitter.create(emitter, index, options);
                    default:
                        return Emitter.createAlt(emitter, index, options);
                }
            default:
                return null;
        }
    }
}
