/*
 * Holds a StartupActivity with six providers and two mutable holders, and serves them through a
 * two-argument function. invoke sends a fixed id and both arguments to dispatch, and call accepts
 * any id.
 */
package app.ui;

import com.weltatro.bus.activities.StartupActivity;

public final class StartupCallback implements BinaryFunction2
{
    public final StartupActivity activity;
    public final ValueProvider3 presenter;
    public final ValueProvider3 dialogState;
    public final ValueProvider3 requestState;
    public final ValueProvider3 sessionState;
    public final ValueProvider3 analytics;
    public final ValueProvider3 flagState;
    public final MutableValueHolder callback;
    public final MutableValueHolder listener;

    public StartupCallback(
            StartupActivity activity,
            ValueProvider3 presenter,
            ValueProvider3 dialogState,
            ValueProvider3 requestState,
            ValueProvider3 sessionState,
            ValueProvider3 analytics,
            ValueProvider3 flagState,
            MutableValueHolder callback,
            MutableValueHolder listener)
    {
        this.activity = activity;
        this.presenter = presenter;
        this.dialogState = dialogState;
        this.requestState = requestState;
        this.sessionState = sessionState;
        this.analytics = analytics;
        this.flagState = flagState;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * dispatch selects a branch by the id's remainder. Remainder 1226 passes the captured fields
     * in declaration order, plus args[0] as a Composer and args[1] as an Integer, to
     * StartupActivity.createFlowStep. Any other remainder yields null.
     */
    private Object dispatch(int id, Object... args)
    {
        switch (id % (0x866613cd ^ SlotStore.key()))
        {
            case 1226:
                return StartupActivity.createFlowStep(
                        activity,
                        presenter,
                        dialogState,
                        requestState,
                        sessionState,
                        analytics,
                        flagState,
                        callback,
                        listener,
                        (Composer) args[0],
                        (Integer) args[1]);
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object object1, Object object2)
    {
        return dispatch(27798, object1, object2);
    }

    /**
     * args go to dispatch as given, so the 1226 branch needs at least two elements of the right
     * types.
     */
    @Override
    public Object call(int id, Object... args)
    {
        return dispatch(id, args);
    }
}
