/*
 * Wraps one of two conversions as a one-argument function, chosen by switching_field: 0 hands the
 * input to FlowOpsKt.toFlow, and any other value wraps it as a Throwable. invoke and dispatch both
 * route through handle, which returns null unless the opcode selects the body.
 */
package app.ui;

public final class ThrowableConverter implements Function1 {
    public final int switching_field;

    public ThrowableConverter(int switching_field) {
        this.switching_field = switching_field;
    }

    // Only an opcode that reduces to 1225 under the runtime key runs the function body.
    private Object handle(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ DispatchSeed.next())) {
            case 1225: {
                Object input = args[0];
                Object result;
                switch (this.switching_field) {
                    case 0:
                        result = FlowOpsKt.toFlow(input);
                        break;
                    default:
                        // The input must be a Throwable or null here, or the cast throws
                        // ClassCastException.
                        result = ThrowableWrapper.wrap((Throwable) input);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Uses the fixed opcode 74298, so this call is gated the same way as dispatch.
        return handle(74298, obj);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }
}
