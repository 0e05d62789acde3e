package app.ui;

public final class ModeSelector implements ValueProducer {
    public final int mode;
    public final NativeCounter provider;

    public ModeSelector(NativeCounter provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    // Routes a call key to its handler; the key is reduced modulo a runtime value
    private Object dispatchValue(int i, Object... args) {
        switch (i % (0x866613cd ^ SlotStore.dispatchKey())) {
            case 1224:
                switch (this.mode) {
                    case 0:
                        return CallDispatcher2.firstUnit(this.provider);
                    default:
                        return CallDispatcher2.secondUnit(this.provider);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return dispatchValue(625666);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return dispatchValue(i, args);
    }
}
