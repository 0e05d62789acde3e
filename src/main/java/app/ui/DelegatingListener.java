package app.ui;

/**
 * Forwards {@link ChartState} callbacks to a {@link LookupSource}: mode 0 binds it, any other
 * mode unbinds it.
 */
public final class DelegatingListener implements RecordingStateListener {

    public final LookupSource mOutputChannel;
    public final int mOp;

    public DelegatingListener(LookupSource outputChannel, int op) {
        mOp = op;
        mOutputChannel = outputChannel;
    }

    @Override
    public final void accept(ChartState state) {
        dispatch(330774, state);
    }

    private Object dispatch(int opId, Object... args) {
        // Only the operation id reduced to 5267 is handled; all others are ignored.
        switch (opId % (0x866613cd ^ DispatchSeed.value())) {
            case 5267: {
                ChartState state = (ChartState) args[0];
                switch (mOp) {
                    case 0:
                        LookupSource.bind(mOutputChannel, state);
                        break;
                    default:
                        LookupSource.unbind(mOutputChannel, state);
                        break;
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int opId, Object... args) {
        return dispatch(opId, args);
    }
}
