/*
 * Turns a two-argument function call into a ResultHelper call that passes the stored dialog data,
 * handler and two ints along with the composer and the unboxed changed flags. A variant of 0
 * selects invokeFirst, and any other value selects invokeSecond.
 */
package app.ui;

public final class FunctionAdapter2 implements Function2 {
    public final int variant;
    public final DialogData data;
    public final Function1 handler;
    public final int arg1;
    public final int arg2;

    public FunctionAdapter2(DialogData data, Function1 handler, int arg1, int arg2, int variant) {
        this.variant = variant;
        this.data = data;
        this.handler = handler;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The variant picks which of the two bodies this adapter forwards to
        switch (this.variant) {
            case 0:
                // A composer that is not a Composer, or a changed value that is not an Integer,
                // makes the casts throw ClassCastException.
                return ResultHelper.invokeFirst(this.data, this.handler, this.arg1, this.arg2, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ResultHelper.invokeSecond(this.data, this.handler, this.arg1, this.arg2, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
