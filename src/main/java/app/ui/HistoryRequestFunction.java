/*
 * Packs one of three argument sets into a two-argument function and forwards each call to one of
 * three builders. The parameter order of the constructor that was called decides kind. handleCall
 * later casts the stored fields back to the types that constructor took. invoke and dispatch both
 * go through handleCall, which returns null unless the selector lands on its single case.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryActivity;

import java.io.Serializable;

public final class HistoryRequestFunction implements BinaryFunction2 {
    /**
     * Picks the branch in handleCall. Values 0 and 1 come from the two Holder2/ByteSource2
     * constructors and 2 from the title constructor. The fields below are typed loosely so that
     * all three layouts fit.
     */
    public final int kind;
    public final Serializable firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public HistoryRequestFunction(Holder2 firstArg, ByteSource2 secondArg, Holder2 thirdArg, Holder2 fourthArg) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public HistoryRequestFunction(ByteSource2 secondArg, Holder2 firstArg, Holder2 thirdArg, Holder2 fourthArg) {
        this.kind = 1;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * The fields are filled crosswise: thirdProvider goes to fourthArg and secondProvider to
     * secondArg. As a result, createPage receives thirdProvider before secondProvider.
     */
    public HistoryRequestFunction(String title, HistoryActivity activity, ValueProvider3 thirdProvider, ValueProvider3 secondProvider) {
        this.kind = 2;
        this.firstArg = title;
        this.thirdArg = activity;
        this.fourthArg = thirdProvider;
        this.secondArg = secondProvider;
    }

    // Calls are routed through a numeric selector; only case 1226 is handled.
    private Object handleCall(int callId, Object... args) {
        switch (callId % (0x866613cd ^ SlotStore.next())) {
            case 1226:
                {
                    // Needs at least two arguments. For kinds 0 and 1 they must be an Integer and
                    // a Long, and for kind 2 a Composer and an Integer; otherwise the casts below
                    // throw ClassCastException.
                    Object v0 = args[0];
                    Object v1 = args[1];
                    RenderResult result;
                    switch (kind) {
                        case 0:
                            result = ParamsFactory.applyA((Holder2) firstArg, (ByteSource2) secondArg,
                                    (Holder2) thirdArg, (Holder2) fourthArg, (Integer) v0, (Long) v1);
                            break;
                        case 1:
                            {
                                ByteSource2 source = (ByteSource2) secondArg;
                                result = ParamsFactory.applyB((Holder2) firstArg, source,
                                        (Holder2) thirdArg, (Holder2) fourthArg, (Integer) v0, (Long) v1);
                                break;
                            }
                        default:
                            result = HistoryActivity.createPage((String) firstArg, (HistoryActivity) thirdArg,
                                    (ValueProvider3) fourthArg, (ValueProvider3) secondArg, (Composer) v0, (Integer) v1);
                            break;
                    }
                    return result;
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Uses a fixed call id, so whether this reaches the handled case depends on the value
        // SlotStore.next() returns.
        return handleCall(160658, p1, p2);
    }

    @Override
    public Object dispatch(int callId, Object... args) {
        return handleCall(callId, args);
    }
}
