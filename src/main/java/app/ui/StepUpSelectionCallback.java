/*
 * Adapts a StepUpSelectionActivity to BinaryFunction2. invoke passes a fixed selector to dispatch,
 * which casts the two arguments to a Composer and an Integer. It then calls createSecondary when
 * variant is nonzero and createPrimary otherwise.
 */
package app.ui;

import com.weltatro.bus.activities.stepup.StepUpSelectionActivity;

public final class StepUpSelectionCallback implements BinaryFunction2 {
    public final int variant;
    public final StepUpSelectionActivity activity;

    public StepUpSelectionCallback(StepUpSelectionActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // app.ui.BinaryFunction2
    public final Object invoke(Object first, Object second) {
        return dispatch(552595, first, second);
    }

    @Override // app.ui.BinaryFunction2
    public Object dispatch(int selector, Object... args) {
        // The selector is reduced modulo a value computed from SlotStore at call time; any
        // remainder other than 1226 returns null without reading args.
        if (selector % (0x866613cd ^ SlotStore.nextValue()) != 1226) {
            return null;
        }
        Object first = args[0];
        Object second = args[1];
        int kind = this.variant;
        Composer composer = (Composer) first;
        // A null or non-Integer second argument throws here.
        int intValue = ((Integer) second).intValue();
        if (kind != 0) {
            return StepUpSelectionActivity.createSecondary(this.activity, composer, intValue);
        }
        return StepUpSelectionActivity.createPrimary(this.activity, composer, intValue);
    }
}
