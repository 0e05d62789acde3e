/*
 * Supplies one of two values from a SelfieCaptureHelpUiFragment, chosen by mode: 0 gives step one
 * and any other mode step two. Both invoke and dispatch go through handle, which returns a value
 * only when the reduced code is 1224 and null otherwise.
 */
package app.ui;

import com.weltatro.bus.fragments.selfie.SelfieCaptureHelpUiFragment;

public final class SelfieHelpSupplier implements ValueProducer {

    public final int mode;
    public final SelfieCaptureHelpUiFragment fragment;

    public SelfieHelpSupplier(SelfieCaptureHelpUiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private Object handle(int code, Object... args) {
        // In Java a remainder keeps the sign of the dividend, so a negative code can never reduce
        // to 1224.
        switch (code % (0x866613cd ^ SlotStore.currentSlot())) {
            case 1224:
                switch (mode) {
                    case 0:
                        return SelfieCaptureHelpUiFragment.getStepOne(fragment);
                    default:
                        return SelfieCaptureHelpUiFragment.getStepTwo(fragment);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return (Object) handle(7867);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }
}
