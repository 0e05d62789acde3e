/*
 * Runs one deferred action against a stored target, chosen by kind: 0 starts, 1 resumes and 2
 * pauses a Lifecycle2, and any other kind plays an Animation2. Both run and invoke route through
 * dispatch, which acts for only one selector remainder.
 */
package app.ui;

public final class ActionDispatcher2 implements Dispatchable {

    public final Object target;
    public final int kind;

    public ActionDispatcher2(Object target, int launchType) {
        this.kind = launchType;
        this.target = target;
    }

    @Override
    public final void run() {
        dispatch(110730);
    }

    private Object dispatch(int method, Object... args) {
        // The selector is reduced modulo a divisor derived from SlotStore.current(), so whether
        // run reaches the action depends on that value. Every other remainder returns null with no
        // effect.
        switch (method % (0x866613cd ^ SlotStore.current())) {
            case 4442: {
                switch (kind) {
                    case 0:
                        Lifecycle2.start((Lifecycle2) target);
                        break;
                    case 1:
                        Lifecycle2.resume((Lifecycle2) target);
                        break;
                    case 2:
                        Lifecycle2.pause((Lifecycle2) target);
                        break;
                    default:
                        // target is cast to the type the kind requires, so a mismatched target
                        // throws ClassCastException.
                        Animation2.play((Animation2) target);
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int N, Object... argList) {
        return dispatch(N, argList);
    }

}
