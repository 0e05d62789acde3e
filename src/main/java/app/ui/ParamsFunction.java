/*
 * Captures nine values and, when called with an int and a long, forwards all eleven to
 * ParamsFactory.apply. invoke and dispatch share handleCall, which returns null for any selector
 * other than its one case.
 */
package app.ui;

public final class ParamsFunction implements BinaryFunction2 {
    public final BooleanHolder firstArg;
    public final long longArg;
    public final LongValue3 secondArg;
    public final ByteSource2 thirdArg;
    public final Holder2 eighthArg;
    public final Holder2 seventhArg;
    public final Holder2 sixthArg;
    public final LongValue3 fifthArg;
    public final LongValue3 fourthArg;

    public ParamsFunction(BooleanHolder firstArg,
            long longArg,
            LongValue3 secondArg,
            ByteSource2 thirdArg,
            LongValue3 fourthArg,
            LongValue3 fifthArg,
            Holder2 sixthArg,
            Holder2 seventhArg,
            Holder2 eighthArg) {
        this.firstArg = firstArg;
        this.longArg = longArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.eighthArg = eighthArg;
    }

    // Calls are routed through a numeric selector; only case 1226 is handled.
    private Object handleCall(int callId, Object... args) {
        switch (callId % (0x866613cd ^ SlotStore.next())) {
            case 1226:
                {
                    Object param1 = args[0];
                    Object param2 = args[1];
                    // Because the arguments are unboxed, a null argument throws
                    // NullPointerException and a non-Integer or non-Long one throws
                    // ClassCastException.
                    int arg1 = ((Integer) param1).intValue();
                    long arg2 = ((Long) param2).longValue();
                    // The captured fields are passed in constructor order, fourthArg through
                    // eighthArg, which is the reverse of their declaration order above.
                    return ParamsFactory.apply(firstArg, longArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, arg1, arg2);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Uses a fixed call id, so reaching the handled case depends on what SlotStore.next()
        // returns.
        return handleCall(393163, param1, param2);
    }

    @Override
    public Object dispatch(int callId, Object... args) {
        return handleCall(callId, args);
    }
}
