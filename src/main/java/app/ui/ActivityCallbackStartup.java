/*
 * Wraps a MutableValueHolder and a kind selector as a one-argument function. The function passes
 * its argument, cast to SingleArgFunction, to SignIdleActivity.onStepComplete when kind is 0, and
 * to StartupActivity.runFlow for any other kind. Both invoke and call go through dispatch, which
 * picks its branch from the remainder of a code against a divisor mixed with
 * SlotStore.nextShort().
 */
package app.ui;

import com.weltatro.bus.activities.SignIdleActivity;
import com.weltatro.bus.activities.StartupActivity;

public final class ActivityCallbackStartup implements SingleArgFunction {

    public final MutableValueHolder holder;

    public final int kind;

    public ActivityCallbackStartup(MutableValueHolder mutableValueHolder, int i) {
        this.kind = i;
        this.holder = mutableValueHolder;
    }

    private Object dispatch(int i, Object... objArr) {
        // The callbacks run only when the remainder is 1225. Any other remainder returns null
        // without reading the arguments.
        switch (i % (0x866613cd ^ SlotStore.nextShort())) {
            case 1225:
                Object obj = objArr[0];
                switch (this.kind) {
                    case 0:
                        return SignIdleActivity.onStepComplete(this.holder, (SingleArgFunction) obj);
                    default:
                        return StartupActivity.runFlow(this.holder, (SingleArgFunction) obj);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Passes a fixed code, so whether this reaches a callback depends on the divisor dispatch
        // computes.
        return dispatch(107513, obj);
    }

    @Override
    public Object call(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
