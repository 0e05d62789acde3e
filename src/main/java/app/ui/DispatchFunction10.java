/*
 * Captures the arguments for one InvokeTarget.apply call and runs it when invoked with a composer
 * and an int. invoke and dispatch both go through dispatchCall, which runs the apply call only
 * when the selector's remainder is 1226 and otherwise returns null.
 */
package app.ui;

public final class DispatchFunction10 implements BinaryFunction2 {
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final String label;
    public final TouchHandler2 config;
    public final Modifier options;
    public final int index;
    public final int count;

    public DispatchFunction10(boolean z, boolean z2, boolean z3, String str, TouchHandler2 cfgHandler, Modifier m, int i, int i2) {
        flagA = z;
        flagB = z2;
        flagC = z3;
        label = str;
        config = cfgHandler;
        options = m;
        index = i;
        count = i2;
    }

    // The branch is chosen from the selector modulo a runtime key.
    private Object dispatchCall(int selector, Object... args) {
        // Remainder 1226 is the only case handled; every other selector returns null without
        // reading args.
        switch (selector % (0x866613cd ^ DispatchKey.value())) {
            case 1226: {
                Composer c = (Composer) args[0];
                // args[1] must be an Integer; a null there fails on unboxing.
                int changed = (Integer) args[1];
                return InvokeTarget.apply(flagA, flagB, flagC, label, config, options, index, count, c, changed);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object composer, Object intVal) {
        // Passes a fixed selector, so this reaches InvokeTarget.apply only when 167301 modulo the
        // runtime divisor is 1226.
        return dispatchCall(167301, composer, intVal);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return dispatchCall(selector, args);
    }
}
