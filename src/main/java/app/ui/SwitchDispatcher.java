/*
 * Function object whose id picks one of seven view-model handlers for its single argument, spread
 * across three view-model classes. Each call passes the same slot-derived key check before the
 * argument is cast and routed.
 */
package app.ui;

public final class SwitchDispatcher implements ObjectFunction {
    public final int id;

    public SwitchDispatcher(int i) {
        this.id = i;
    }

    private Object dispatchInternal(int i, Object... objArr) {
        // Returns null unless the key leaves remainder 1225 against the divisor from
        // SlotStore.currentSlot(). The argument is read only after that check and is cast to the
        // type its id expects, so a mismatch throws ClassCastException.
        int i2 = i % (0x866613cd ^ SlotStore.currentSlot());
        if (i2 != 1225) {
            return null;
        }
        Object obj = objArr[0];
        int i3 = this.id;
        switch (i3) {
            case 0:
                return HomeViewModel.titleFor((ContentMode) obj);
            case 1:
                return AuthViewModel.filterEvent((EventRecord) obj);
            case 2:
                return AuthViewModel.isRecoverable((FaceStepUpSession) obj);
            case 3:
                return AuthViewModel.hasPendingResult((FaceStepUpSession) obj);
            case 4:
                return BankIdViewModel4.onScaleChanged((Float) obj);
            case 5:
                return HomeViewModel.handleLoadState((LoadState2) obj);
            default:
                // Every id outside 0 through 5, negatives included, lands here and needs a Boolean
                // argument.
                return HomeViewModel.setLoading((Boolean) obj);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Uses the fixed key 353304, so the result depends on the slot value at call time.
        return dispatchInternal(353304, obj);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchInternal(i, objArr);
    }
}
