/*
 * Holds a factory, name, target, producer and holder fixed at construction. When invoked with
 * three arguments, it forwards them together with those bound values to Dispatcher23.bindWidget.
 */
package app.ui;

/**
 * Three-argument function that passes its bound values together with the call arguments
 * to {@link Dispatcher23#bindWidget}.
 */
public final class BoundInvoker4 implements Invoker3 {
    public final Config factory;
    public final String name;
    public final RefTarget type;
    public final ValueProducer producer;
    public final MutableValueHolder holder;

    public BoundInvoker4(
        Config factory,
        String name,
        RefTarget type,
        ValueProducer producer,
        MutableValueHolder holder) {
        this.factory = factory;
        this.name = name;
        this.type = type;
        this.producer = producer;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Routes through callVarargs with a fixed selector, so both entry points share one
        // dispatch path.
        return callVarargs(193874, p1, p2, p3);
    }

    @Override
    public Object callVarargs(int i, Object... objArr) {
        // The selector is reduced modulo a value computed at run time. Only the matching case
        // casts the arguments and calls bindWidget; any other remainder returns null.
        switch (i % (0x866613cd ^ SlotStore.key())) {
            case 1227:
                return Dispatcher23.bindWidget(
                    (this.factory), (this.name), (this.type), this.producer, this.holder,
                    (ActionContext) objArr[0], (WidgetComposer) objArr[1], ((Integer) objArr[2]).intValue());

            default:
        }
        return null;
    }
}
