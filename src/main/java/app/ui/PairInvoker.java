package app.ui;

public final class PairInvoker implements BinaryFunction2 {
    public final LongTriple2 first;
    public final Config second;
    public final boolean ownerActive;

    public PairInvoker(LongTriple2 first, Config config, boolean z) {
        this.first = first;
        this.second = config;
        this.ownerActive = z;
    }

    // Routes a call key to its handler; the key is reduced modulo a runtime value
    private Object dispatchCall(int i, Object... args) {
        switch (i % (0x866613cd ^ SlotStore.dispatchKey())) {
            case 1226:
                return CallDispatcher2.compose(this.first, this.second, this.ownerActive, (u865u870u1acf) args[0], ((Integer) args[1]).intValue());
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        return dispatchCall(452950, composer, obj);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return dispatchCall(i, args);
    }
}
