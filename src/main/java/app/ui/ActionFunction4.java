/*
 * Adapts a one-argument call to one of two static helpers, each taking the stored function, the
 * target and the argument as a String. The mode fixed at construction picks the helper. Both
 * invoke and route go through dispatch.
 */
package app.ui;

public final class ActionFunction4 implements SingleArgFunction {
    public final int mode;
    public final SingleArgFunction function;
    public final BindingTarget target;

    public ActionFunction4(SingleArgFunction function, BindingTarget target, int mode) {
        this.mode = mode;
        this.function = function;
        this.target = target;
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0x866613cd ^ DispatchKey.value())) {
            case 1225:
                Object obj = args[0];
                // Mode 0 goes to bindLabel, and every other mode, negative ones included, goes to
                // createNamed.
                return switch (this.mode) {
                    case 0:
                        yield SystemBarsKt.bindLabel(this.function, this.target, (String) obj);

                    default:
                        yield CallDispatcher2.createNamed(this.function, this.target, (String) obj);

                };

            default:
                return null;

        }
    }

    @Override
    public final Object invoke(Object obj) {
        return dispatch(532665, obj);
    }

    @Override
    public Object route(int id, Object... args) {
        return dispatch(id, args);
    }
}
