/*
 * Acts as a one-argument function whose fixed mode decides how the argument is bound into the
 * MutableValueHolder. Both invoke and dispatch go through dispatchCase, which handles a single
 * selector remainder and returns null for all others.
 */
package app.ui;

public final class ValueConverter implements SingleArgFunction {
    public final int mode;
    public final MutableValueHolder holder;

    public ValueConverter(MutableValueHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    private Object dispatchCase(int switchArg, Object... args) {
        switch (switchArg % (0x866613cd ^ DispatchKey.value())) {
            case 1225:
                Object arg = (Object) args[0];
                int i = mode;
                // Modes 0 and 3 expect a Boolean, where null fails on unboxing and other types
                // throw ClassCastException; modes 1 and 2 expect a String. Any other mode falls
                // through to wrapString, so mode 7 with "a" calls wrapString(holder, "a").
                switch (i) {
                    case 0:
                        boolean bool = (boolean) (Boolean) arg;
                        return Dispatcher23.bindBoolean(holder, bool);
                    case 1:
                        String str = (String) arg;
                        return ComposeLabels.createEntry(holder, str);
                    case 2:
                        String str2 = (String) arg;
                        return ComposeLabels.createTextEntry(holder, str2);
                    case 3:
                        boolean val = (boolean) (Boolean) arg;
                        return CallDispatcher2.wrapWithState(holder, val);
                }
                String str3 = (String) arg;
                return CallDispatcher2.wrapString(holder, str3);
        }
        return null;
    }

    @Override
    public final Object invoke(Object arg) {
        return (Object) dispatchCase(592452, arg);
    }

    @Override
    public Object dispatch(int switchArg, Object... args) {
        return dispatchCase(switchArg, args);
    }
}
