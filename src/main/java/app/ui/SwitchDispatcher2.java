/*
 * Routes callback events to one of the static SignFlowController handlers, picked by the kind
 * fixed at construction. Both onReset and dispatch go through dispatchOp. dispatchOp first reduces
 * the operation number modulo a divisor it builds on each call from a constant and
 * SlotStore.nextKey(). Only a remainder of 2867 runs a handler. Every path returns null, so
 * callers of dispatch never get a result back.
 */
package app.ui;

public final class SwitchDispatcher2 implements EventCallback2 {
    /**
     * Chooses the handler: 0 to 28 call onAction0 to onAction28 with the same number, and any
     * other value calls onActionDefault.
     */
    public final int kind;
    public final SignFlowController controller;

    /**
     * Neither argument is checked. An out-of-range kind is only noticed when dispatchOp sends it
     * to onActionDefault.
     */
    public SwitchDispatcher2(SignFlowController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // app.ui.EventCallback2
    public final void onReset() {
        // The fixed operation 9510 reaches a handler only if dispatchOp's remainder check yields
        // 2867 for the divisor computed on this call. The returned null is discarded.
        dispatchOp(9510);
    }

    /**
     * The args parameter is accepted but never read. The method returns null whether or not a
     * handler ran.
     */
    private Object dispatchOp(int op, Object ... args) {
        // The divisor is the constant XORed with SlotStore.nextKey(), recomputed per call. Java's
        // % keeps the sign of op, so a negative op never gives 2867. A divisor of zero would throw
        // ArithmeticException.
        switch (op % (0x866613cd ^ SlotStore.nextKey())) {
            // Any remainder other than 2867 skips all handlers and falls through to the final
            // return.
            case 2867: {
                // Exactly one handler runs per matching call, each given this dispatcher's
                // controller, and the break stops fall-through into the next case.
                switch (kind) {
                    case 0: {
                        SignFlowController.onAction0(this.controller);
                        break;
                    }
                    case 1: {
                        SignFlowController.onAction1(this.controller);
                        break;
                    }
                    case 2: {
                        SignFlowController.onAction2(this.controller);
                        break;
                    }
                    case 3: {
                        SignFlowController.onAction3(this.controller);
                        break;
                    }
                    case 4: {
                        SignFlowController.onAction4(this.controller);
                        break;
                    }
                    case 5: {
                        SignFlowController.onAction5(this.controller);
                        break;
                    }
                    case 6: {
                        SignFlowController.onAction6(this.controller);
                        break;
                    }
                    case 7: {
                        SignFlowController.onAction7(this.controller);
                        break;
                    }
                    case 8: {
                        SignFlowController.onAction8(this.controller);
                        break;
                    }
                    case 9: {
                        SignFlowController.onAction9(this.controller);
                        break;
                    }
                    case 10: {
                        SignFlowController.onAction10(this.controller);
                        break;
                    }
                    case 11: {
                        SignFlowController.onAction11(this.controller);
                        break;
                    }
                    case 12: {
                        SignFlowController.onAction12(this.controller);
                        break;
                    }
                    case 13: {
                        SignFlowController.onAction13(this.controller);
                        break;
                    }
                    case 14: {
                        SignFlowController.onAction14(this.controller);
                        break;
                    }
                    case 15: {
                        SignFlowController.onAction15(this.controller);
                        break;
                    }
                    case 16: {
                        SignFlowController.onAction16(this.controller);
                        break;
                    }
                    case 17: {
                        SignFlowController.onAction17(this.controller);
                        break;
                    }
                    case 18: {
                        SignFlowController.onAction18(this.controller);
                        break;
                    }
                    case 19: {
                        SignFlowController.onAction19(this.controller);
                        break;
                    }
                    case 20: {
                        SignFlowController.onAction20(this.controller);
                        break;
                    }
                    case 21: {
                        SignFlowController.onAction21(this.controller);
                        break;
                    }
                    case 22: {
                        SignFlowController.onAction22(this.controller);
                        break;
                    }
                    case 23: {
                        SignFlowController.onAction23(this.controller);
                        break;
                    }
                    case 24: {
                        SignFlowController.onAction24(this.controller);
                        break;
                    }
                    case 25: {
                        SignFlowController.onAction25(this.controller);
                        break;
                    }
                    case 26: {
                        SignFlowController.onAction26(this.controller);
                        break;
                    }
                    case 27: {
                        SignFlowController.onAction27(this.controller);
                        break;
                    }
                    case 28: {
                        SignFlowController.onAction28(this.controller);
                        break;
                    }
                    // Catches a negative kind or one above 28.
                    default: {
                        SignFlowController.onActionDefault(this.controller);
                        break;
                    }
                }
                
                return null;
            }
        }
        // Reached when the remainder did not select the handler branch; nothing is called.
        return null;
    }

    @Override // app.ui.EventCallback2
    public Object dispatch(int techniqueId, Object ... args) {
        return this.dispatchOp(techniqueId, args);
    }
}
