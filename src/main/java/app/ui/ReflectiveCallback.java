package app.ui;

public final class ReflectiveCallback implements BinaryFunction2 {
    public final AppConfig config;
    public final u872u860 modifier;
    public final u865u1ad6u1aca requester;
    public final Request2 fourth;
    public final SingleArgFunction function;
    public final String name;
    public final ChunkSource descriptor;
    public final MutableValueHolder primary;
    public final MutableValueHolder secondary;
    public final String tag;

    public ReflectiveCallback(
        final AppConfig config,
        final u872u860 modifier,
        final u865u1ad6u1aca requester,
        final Request2 fourth,
        final SingleArgFunction function,
        final String name,
        final ChunkSource descriptor,
        final MutableValueHolder primary,
        final MutableValueHolder secondary,
        final String tag) {
        this.config = config;
        this.modifier = modifier;
        this.requester = requester;
        this.fourth = fourth;
        this.function = function;
        this.name = name;
        this.descriptor = descriptor;
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
    }

    // Routes a call by its id; the divisor depends on a runtime seed.
    private Object handle(final int id, final Object... args) {
        switch (id % (0x866613cd ^ PrimarySeed.nextInt())) {
            case 1226:
                {
                    u865u870u1acf composer = (u865u870u1acf) args[0];
                    int changed = (Integer) args[1];
                    return ElementFactoryKt.buildCall(this.config, this.modifier, this.requester, this.fourth, this.function, this.name, this.descriptor, this.primary, this.secondary, this.tag, composer, changed);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1) {
        return handle(107514, arg0, arg1);
    }

    @Override
    public Object dispatch(final int id, final Object... args) {
        return handle(id, args);
    }
}
