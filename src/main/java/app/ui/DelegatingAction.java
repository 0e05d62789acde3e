/*
 * Applies a float value to a LookupSource for a ChartState, choosing one of three LookupSource
 * operations by a mode fixed at construction. Both dispatchState and invoke go through one
 * dispatch method keyed by a method id.
 */
package app.ui;

public final class DelegatingAction implements Dispatcher12 {

    public final int mode;

    public final LookupSource target;

    public final float value;

    public DelegatingAction(LookupSource target, float value, int type) {
        // The third constructor argument becomes mode: 0 selects applyStart, 1 selects applyEnd,
        // and any other value selects applyDefault.
        mode = type;
        this.target = target;
        this.value = value;
    }

    private Object dispatch(int _methodId, Object... args) {
        // The id is reduced modulo a seed-dependent divisor. Only remainder 5267 has an effect,
        // every other id does nothing, and the method always returns null.
        switch(_methodId%(0x866613cd^SlotStore.seed())) {
            case 5267:
                {
                    ChartState state = (ChartState) args[0];
                    switch (mode) {
                        case 0:
                            LookupSource.applyStart(target, value, state);
                            break;
                        case 1:
                            LookupSource.applyEnd(target, value, state);
                            break;
                        default:
                            LookupSource.applyDefault(target, value, state);
                            break;
                    }
                }
            break;
        }
        return null;
    }

    @Override
    public final void dispatchState(ChartState state) {
        dispatch(104912, state);
    }

    @Override
public Object invoke(int method,Object...args){
// Raw ids are passed through unchanged, so a caller must supply one that reduces to the handled
// case.
return dispatch(method,args);
}
}
