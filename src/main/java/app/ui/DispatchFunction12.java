/*
 * A two-argument function whose behavior depends on which constructor built it. Kind 0 passes its
 * list, function, two more functions and config, along with the composer and int arguments, to
 * ContentLayout.createNode. Kind 1 passes its list, name, config, holder and function to
 * CallDispatcher2.build. Both invoke and dispatch go through dispatchImpl, which picks a branch by
 * the code modulo a value from SlotStore. Only a remainder of 1226 builds anything; any other code
 * returns null.
 */
package app.ui;

import java.util.List;

public final class DispatchFunction12 implements BinaryFunction2 {

    public final int kind;

    public final List list;
    public final SingleArgFunction function;
    /**
     * arg and extra are typed Object because they hold different types for each kind. The casts at
     * the point of use are valid only because kind records which constructor filled them.
     */
    public final Object arg;
    public final Object extra;
    public final Config config;

    public DispatchFunction12(List list, SingleArgFunction function, SingleArgFunction argFn, SingleArgFunction extraFn, Config config) {
        this.kind = 0;
        this.list = list;
        this.function = function;
        this.arg = argFn;
        this.extra = extraFn;
        this.config = config;
    }

    public DispatchFunction12(List list, String name, Config config, MutableValueHolder holder, SingleArgFunction function) {
        this.kind = 1;
        this.list = list;
        this.arg = name;
        this.config = config;
        this.extra = holder;
        this.function = function;
    }

    private Object dispatchImpl(final int code, final Object[] args) {
        switch (code % (SlotStore.value() ^ 0x866613CD)) {
            case 1226: {
                // first must be a Composer and second a non-null Integer, or the casts and
                // unboxing below throw.
                final Object first = args[0];
                final Object second = args[1];
                switch (this.kind) {
                    case 0:
                        return ContentLayout.createNode(this.list, this.function, (SingleArgFunction) this.arg, (SingleArgFunction) this.extra, this.config, (Composer) first, (int) second);
                    default:
                        return CallDispatcher2.build(this.list, (String) this.arg, this.config, (MutableValueHolder) this.extra, this.function, (Composer) first, (int) second);
                }
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // The fixed code 280232 and the two arguments follow the same modulo selection as
        // dispatch.
        return this.dispatchImpl(280232, new Object[]{first, second});
    }

    @Override
    public Object dispatch(final int code, final Object... args) {
        return this.dispatchImpl(code, args);
    }
}
