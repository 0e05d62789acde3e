/*
 * Bundles a target, an argument and a kind, fixed at construction, and yields a factory result for
 * them when invoke or produce hands an opcode to dispatch.
 */
package app.ui;

import com.weltatro.bus.activities.StartupActivity;
import app.ui.u86au867u1ace;

public final class DispatchTask3 implements ValueProducer {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask3(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override public final Object invoke() { return dispatch(286873); }
    @Override public Object produce(int opcode, Object... args) { return dispatch(opcode, args); }

    // Routes an opcode to the factory call selected by kind.
    private Object dispatch(int opcode, Object... args) {
        // The divisor is 0x866613cd XORed with SlotStore.next() at call time; only a remainder of
        // 1224 builds a result, any other remainder gives null, and a zero divisor throws
        // ArithmeticException.
        switch (opcode % (0x866613cd ^ SlotStore.next())) {
            case 1224: return kind == 0 ? StartupActivity.createRoute((StartupActivity) target, (DialogHost) argument)
                    : kind == 1 ? StartupActivity.createHostPresenter((StartupActivity) target, (DialogHost) argument)
                    : ContentLayout.wrapModifier((u86au867u1ace) target, (NodeBase) argument);
            default: return null;
        }
    }

}
