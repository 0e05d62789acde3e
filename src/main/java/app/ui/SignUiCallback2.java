/*
 * Adapts four SignUiFragment static calls to SingleArgFunction, choosing one by the id fixed at
 * construction. Both entry points feed dispatch. dispatch reduces the given code modulo a mask
 * derived from SlotStore.current() and acts only when the remainder is 1225. Any other remainder
 * returns null.
 */
package app.ui;

import android.view.View;

import com.weltatro.bus.fragments.authsign.SignUiFragment;

public final class SignUiCallback2 implements SingleArgFunction {
    public final int id;
    public final SignUiFragment fragment;

    public SignUiCallback2(SignUiFragment signUiFragment, int i) {
        this.id = i;
        this.fragment = signUiFragment;
    }

    @Override // app.ui.SingleArgFunction
    public final Object invoke(Object obj) {
        // invoke wraps its argument in a one-element array under the fixed code 519379. That code
        // reaches the 1225 case only when SlotStore gives a matching value.
        return dispatch(519379, obj);
    }

    @Override // app.ui.SingleArgFunction
    public Object invokeFor(int i, Object... objArr) {
        // The caller supplies the code here, and objArr[0] must hold an argument of the type the
        // id expects.
        return dispatch(i, objArr);
    }

    // Forwards the argument to the fragment call selected by id
    private Object dispatch(int i, Object... objArr) {
        // If the XOR yields zero, the modulo throws ArithmeticException. A negative code gives a
        // negative remainder and so returns null.
        switch (i % (0x866613cd ^ SlotStore.current())) {
            case 1225: {
                Object arg = objArr[0];
                Object result;
                // Any id other than 0, 1 or 2 falls to getSignView, so arg must then be a View, or
                // the cast throws ClassCastException.
                switch (this.id) {
                    case 0:
                        result = SignUiFragment.findTarget(this.fragment, (String) arg);
                        break;
                    case 1:
                        result = SignUiFragment.createSpinnerHelper(this.fragment, (FlagSet2) arg);
                        break;
                    case 2:
                        result = SignUiFragment.getSignSession(this.fragment, ((Boolean) arg).booleanValue());
                        break;
                    default:
                        result = SignUiFragment.getSignView(this.fragment, (View) arg);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }
}
