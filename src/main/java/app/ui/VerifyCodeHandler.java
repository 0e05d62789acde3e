/*
 * Adapts activity callbacks to Invokable. invoke and dispatch both route through dispatchInvoke,
 * whose matching branch calls one of four static activity methods chosen by caseId and returns its
 * Outcome, while other opcodes yield null.
 */
package app.ui;

import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity;

public final class VerifyCodeHandler implements Invokable {
    /**
     * 0 selects applyViewModel, 1 applyFlag, 2 applyText and anything else applyResult; args[0]
     * must be the type that branch casts to.
     */
    public final int caseId;
    public final ReceiveIdentityVerifyCodeActivity activity;

    public VerifyCodeHandler(ReceiveIdentityVerifyCodeActivity receiveIdentityVerifyCodeActivity, int caseId) {
        this.caseId = caseId;
        this.activity = receiveIdentityVerifyCodeActivity;
    }

    // The opcode is reduced by a runtime key before it selects a branch.
    private Object dispatchInvoke(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ DispatchKey.value())) {
            case 1225:
                {
                    // Only args[0] is read, so extra arguments are ignored and an empty args array
                    // throws ArrayIndexOutOfBoundsException.
                    Object value = args[0];
                    Outcome outcome;
                    switch (caseId) {
                        case 0:
                            outcome = ReceiveIdentityVerifyCodeActivity.applyViewModel(activity, (ViewModelData) value);
                            break;
                        case 1:
                            outcome = ReceiveIdentityVerifyCodeActivity.applyFlag(activity, (Boolean) value);
                            break;
                        case 2:
                            outcome = ReceiveIdentityVerifyCodeActivity.applyText(activity, (String) value);
                            break;
                        default:
                            outcome = ReceiveIdentityVerifyCodeActivity.applyResult(activity, (ResultData) value);
                            break;
                    }
                    return outcome;
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // value becomes args[0] through varargs, and the fixed opcode is reduced by the runtime
        // key like any other.
        return dispatchInvoke(559237, value);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return dispatchInvoke(opcode, args);
    }
}
