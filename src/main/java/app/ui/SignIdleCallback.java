/*
 * Binds a SignIdleActivity and a kind so that a one-argument callback reaches one of three static
 * handlers. Kind 0 goes to onDialogEvent, kind 1 to onErrorEvent and any other kind to
 * onStateEvent, each receiving the argument cast to RequestOptions. invoke and call both route
 * through dispatch.
 */
package app.ui;

import com.weltatro.bus.activities.SignIdleActivity;

public final class SignIdleCallback implements SingleArgFunction {

    public final SignIdleActivity activity;

    public final int kind;

    public SignIdleCallback(SignIdleActivity signIdleActivity, int i) {
        this.kind = i;
        this.activity = signIdleActivity;
    }

    private Object dispatch(int i, Object... objArr) {
        // The handlers run only when the code's remainder against the SlotStore-mixed divisor is
        // 1225. Any other code returns null.
        switch (i % (0x866613cd ^ SlotStore.nextShort())) {
            case 1225:
                Object obj = objArr[0];
                switch (this.kind) {
                    case 0:
                        return SignIdleActivity.onDialogEvent(this.activity, (RequestOptions) obj);
                    case 1:
                        return SignIdleActivity.onErrorEvent(this.activity, (RequestOptions) obj);
                    default:
                        return SignIdleActivity.onStateEvent(this.activity, (RequestOptions) obj);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Passes a fixed code. When the branch runs, a non-RequestOptions argument makes the cast
        // in dispatch throw ClassCastException.
        return dispatch(592452, obj);
    }

    @Override
    public Object call(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
