/*
 * Turns a three-argument function call (cause, value, context) into a resume-on-cancel call on
 * either PendingContinuation or ContinuationHost. The choice comes from the index fixed at
 * construction. invoke passes its arguments with a fixed selector, and dispatch forwards any
 * selector. dispatchImpl reduces the selector by a modulus mixed from SlotStore.slot0() and acts
 * only on the remainder 1227.
 */
package app.ui;

public final class ResultHandlerAdapter implements ThreeArgFunction {
    public final int index;
    public final ContinuationHost host;
    public final Object target;

    public ResultHandlerAdapter(ContinuationHost host, Object target, int index) {
        this.index = index;
        this.host = host;
        this.target = target;
    }

    // Selector is reduced by a runtime-derived modulus before dispatching
    private Object dispatchImpl(int i, Object... os) {
        switch (i % (0x866613cd ^ SlotStore.slot0())) {
            case 1227:
                // Arguments are read by position, so os needs at least three elements or the array
                // access throws.
                Object cause = os[0];
                Object value = os[1];
                Object context = os[2];
                Object result;
                // Index 0 casts target to PendingContinuation and value to ResumeResult. Every
                // other index passes target and value uncast to ContinuationHost.resumeOnCancel.
                switch (index) {
                    case 0:
                        result = PendingContinuation.resumeOnCancel(host, (PendingContinuation) target, (Throwable) cause, (ResumeResult) value, (KeyedContext) context);
                        break;
                    default:
                        result = ContinuationHost.resumeOnCancel(host, target, (Throwable) cause, value, (KeyedContext) context);
                        break;
                }
                return result;
            // Any other remainder returns null and resumes nothing.
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        return dispatchImpl(100872, cause, value, context);
    }

    @Override
    public Object dispatch(int i, Object... os) {
        return dispatchImpl(i, os);
    }
}
