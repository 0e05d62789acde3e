/*
 * Captures thirteen settings at construction. When dispatch takes the matching branch, it passes
 * all of them, together with the Composer and int given to invoke, to SystemBarsKt.statusBarGroup.
 */
package app.ui;

public final class ParamInvoker implements TwoArgFunction {
    public final AppConfig appConfig;
    public final boolean enabled;
    public final Callback3 callback;
    public final Callback3 second;
    public final Factory2 factory;
    public final boolean flagged;
    public final String hint;
    public final SingleArgFunction mode;
    public final String name;
    public final Config config;
    public final String summary;
    public final String title;
    public final ValueProducer valueProducer;

    public ParamInvoker(String name, boolean enabled, ValueProducer valueProducer, SingleArgFunction mode, boolean flagged, Config config, AppConfig appConfig, Factory2 factory, Callback3 callback, Callback3 second, String title, String hint, String label) {
        this.name = name;
        this.enabled = enabled;
        this.valueProducer = valueProducer;
        this.mode = mode;
        this.flagged = flagged;
        this.config = config;
        this.appConfig = appConfig;
        this.factory = factory;
        this.callback = callback;
        this.second = second;
        this.title = title;
        this.hint = hint;
        // The constructor parameter label is stored in the field summary.
        this.summary = label;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Passes a fixed key along with both arguments. Whether the call reaches statusBarGroup
        // depends on the remainder computed in dispatch.
        return dispatch(592453, a, b);
    }

    private Object dispatch(int key, Object... args) {
        // The divisor is a constant XORed with SlotStore.nextValue(), so the branch depends on
        // that value at call time. Only remainder 1226 calls statusBarGroup; any other remainder
        // returns null.
        switch (key % (0x866613cd ^ SlotStore.nextValue())) {
            case 1226:
                // args[0] must be a Composer and args[1] an Integer, or the casts throw
                // ClassCastException.
                return SystemBarsKt.statusBarGroup(name, enabled, valueProducer, mode, flagged, config, appConfig, factory, callback, second, title, hint, summary, (Composer) args[0], (int) args[1]);
        }
        return null;
    }

    @Override
    public Object call(int key, Object... args) {
        return dispatch(key, args);
    }
}
