/*
 * Binds a LookupSource, an index and a mode, and on draw applies one of three LookupSource
 * operations to the given ChartState. Both draw and dispatch reach dispatchCase, which handles a
 * single selector remainder and returns null for the rest.
 */
package app.ui;

public final class OpDispatcher implements Dispatcher12 {
    public final int mode;
    public final LookupSource target;
    public final int index;

    public OpDispatcher(LookupSource target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    private Object dispatchCase(int switchArg, Object... args) {
        switch (switchArg % (0x866613cd ^ DispatchKey.value())) {
            case 5267:
                ChartState chartState = (ChartState) args[0];
                // Modes 0 and 1 each have their own operation; every other value, negatives
                // included, uses applyDefault.
                switch (mode) {
                    case 0:
                        LookupSource.applyMode0(target, index, chartState);
                        break;
                    case 1:
                        LookupSource.applyMode1(target, index, chartState);
                        break;
                    default:
                        LookupSource.applyDefault(target, index, chartState);
                        break;
                }
                // The result is always null; the branch works only by its side effect on
                // chartState.
                return (Object) null;
        }
        return null;
    }

    @Override
    public final void draw(ChartState state) {
        dispatchCase(543350, state);
    }

    @Override
    public Object dispatch(int switchArg, Object... args) {
        return dispatchCase(switchArg, args);
    }
}
