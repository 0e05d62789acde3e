/*
 * Wraps a target object and an integer kind so that a generic three-argument call can be forwarded
 * to one of ten static helpers. Both invoke and dispatch go through dispatchCase, which first
 * reduces the selector by a modulus computed from SlotStore.nextShort(). Only a remainder of 1227
 * reaches the switch on kind0. Any other remainder returns null without calling anything.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.AboutActivity;
import com.weltatro.bus.activities.preferences.history.HistoryDetailsActivity;
import com.weltatro.bus.activities.stepup.StepUpSelectionActivity;

/**
 * Routes a three-argument call to one of several call sites, chosen by {@code kind0}.
 */
public final class CallDispatcher4 implements ThreeArgFunction {

    /** Object the selected call site is invoked on. */
    public final Object  target0;

    /** Identifies which call site this instance routes to. */
    public final int     kind0;

    /**
     * kind is not range-checked: any value outside 0 to 8 sends every matched call to
     * LayoutBase.onError.
     */
    public CallDispatcher4(Object ctx, int kind) {
        kind0    = kind;
        target0  = ctx;
    }

    /**
     * The casts throw ClassCastException when target0 or an argument does not fit the type the
     * chosen helper expects. Fewer than three args throws ArrayIndexOutOfBoundsException, but only
     * once the selector has matched.
     */
    private Object dispatchCase(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.nextShort())) {
            case 1227:
                Object    p0        = args[0];
                Object    p1        = args[1];
                Object    p2        = args[2];
                Object    outcome;

                switch (kind0) {
                    case 0:  outcome = AboutActivity.bindWith((AboutActivity) target0, (Density2) p0, (UiComposer) p1, (Integer) p2); break;
                    case 1:  outcome = HistoryDetailsActivity.create((AnimatedState) target0, (Density2) p0, (UiComposer) p1, (Integer) p2); break;
                    case 2:  outcome = NodeWalker.walkNode((Node2) target0, (ActionContext) p0, (UiComposer) p1, (Integer) p2); break;
                    case 3:  outcome = NodeWalker.walkLeaf((Config) target0, (ActionContext) p0, (UiComposer) p1, (Integer) p2); break;
                    case 4:  outcome = StepUpSelectionActivity.bindSelection((StepUpSelectionActivity) target0, (Density2) p0, (UiComposer) p1, (Integer) p2); break;
                    case 5:  outcome = SystemBarsKt.bindSystemBars((ThreeArgFunction) target0, (Density2) p0, (UiComposer) p1, (Integer) p2); break;
                    case 6:  outcome = TextSpanFactory.buildSpans((SpanRequest) target0, (BindingHolder) p0, (UiComposer) p1, (Integer) p2); break;
                    case 7:  outcome = ErrorDispatch.handle((SingleArgFunction) target0, (Throwable) p0, p1, (KeyedContext) p2); break;
                    case 8:  outcome = Sequencer.apply((Sequencer) target0, (ResumeHandle) p0, p1, p2); break;
                    // Every kind other than 0 to 8 lands here, so p0 must then be a Throwable and
                    // p1 an EmptyResult.
                    default: outcome = LayoutBase.onError((LayoutBase) target0, (Throwable) p0, (EmptyResult) p1, (KeyedContext) p2); break;
                }
                return outcome;
            default:
                // Invocation slot not registered in this dispatcher.
                break;
        }
        return null;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Always passes the same selector, so whether the call reaches a helper depends only on
        // what SlotStore.nextShort() returns.
        return dispatchCase(579168, arg1, arg2, arg3);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        // Lets a caller supply its own selector; the varargs array is forwarded unchanged as args.
        return dispatchCase(selector, args);
    }
}
