/*
 * Adapts one of three AuthViewModel4 operations to the single-argument function interface, with
 * the operation fixed by the kind chosen at construction. Both invoke and forward go through
 * dispatch. Dispatch keys on the id modulo a value read from SlotStore at call time, so an id only
 * does work when it lands on the matching case.
 */
package app.ui;

public final class AuthActionFunction implements SingleArgFunction {

    public final VectorElement node;
    public final int kind;

    public AuthActionFunction(final VectorElement node, final int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(final Object p1) {
        return this.dispatch(446306, p1);
    }

    private Object dispatch(final int id, final Object... args) {
        switch (id % (0x866613CD ^ SlotStore.slotValue())) {
            case 1225: {
                Object p1 = args[0];
                // Kind 0 builds and kind 1 resolves from a TextNode3. Every other kind, negatives
                // included, casts the argument to ListBuilder3, so an argument of the wrong type
                // throws ClassCastException.
                return this.kind == 0 ? AuthViewModel4.buildAction(this.node, (TextNode3) p1)
                        : (this.kind == 1 ? AuthViewModel4.resolveAction(this.node, (TextNode3) p1)
                                : AuthViewModel4.applyList(this.node, (ListBuilder3) p1));
            }

            default: {
                return null;
            }
        }
    }

    @Override
    public Object forward(final int id, final Object... args) {
        return this.dispatch(id, args);
    }

}
