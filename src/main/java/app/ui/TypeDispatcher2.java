/*
 * Adapts one of six static factory calls to the SingleArgFunction interface, chosen by the kind
 * fixed at construction. Both invoke and callIndexed go through dispatch. The opcode is reduced
 * modulo a mask built from DispatchSeed's next value, and only remainder 1225 reaches the kind
 * switch; any other remainder returns null.
 */
package app.ui;

public final class TypeDispatcher2 implements SingleArgFunction {

    public final int kind;

    public TypeDispatcher2(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object arg) { return dispatch(127442, arg); }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ DispatchSeed.nextValue())) {
            case 1225:
                Object p0 = args[0];
                switch (kind) {
                    // Each case casts the argument to the type its factory takes, so a mismatched
                    // argument throws ClassCastException.
                    case 0: return BankIdViewModel7.flagFor((Boolean) p0);
                    case 1: return LoginViewModel.handleFor((NativeHandle) p0);
                    case 2: return LoginViewModel.pairFor((BooleanPair) p0);
                    case 3: return PageViewModel.stateFor((Integer) p0);
                    case 4: return PageViewModel.countFor((Integer) p0);
                    // Any kind other than 0 to 4, negative ones included, falls through to
                    // sourceFor.
                    default: return PageViewModel.sourceFor((ModelState) p0);
                }
            default: return null;
        }
    }

    @Override
    public Object callIndexed(int opcode, Object... args) { return dispatch(opcode, args); }
}
