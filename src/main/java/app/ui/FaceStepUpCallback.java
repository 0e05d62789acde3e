/*
 * Adapts a FaceStepUpInformationUiFragment to a one-argument callback, with the id given at
 * construction choosing which fragment handler receives the text. invoke and dispatch both go
 * through one selector, which returns null when the key misses its slot.
 */
package app.ui;

import com.weltatro.bus.fragments.stepup.face.FaceStepUpInformationUiFragment;

public final class FaceStepUpCallback implements UnaryFunction {
    public final FaceStepUpInformationUiFragment fragment;
    public final int id;

    public FaceStepUpCallback(FaceStepUpInformationUiFragment faceStepUpInformationUiFragment, int i) {
        this.id = i;
        this.fragment = faceStepUpInformationUiFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The fixed key reaches the handler only if it leaves remainder 1225 against the value
        // derived from SlotStore.next().
        return (Object) this.replaceVariables(572523, value);
    }

    // Passes the text to the fragment handler selected by id.
    private Object replaceVariables(int $legal, Object... __variant_args) {
        // The divisor is recomputed on each call from SlotStore.next(), and only remainder 1225
        // runs a handler.
        switch ($legal % (0x866613cd ^ SlotStore.next())) {
            case 1225: {
                Object value = (Object) __variant_args[0];
                Completion result;
                // id 0 shows a subtitle; every other id, including negatives, shows the title. A
                // non-String value throws ClassCastException.
                switch (this.id) {
                    case 0:
                        result = FaceStepUpInformationUiFragment.showSubtitle(this.fragment, (String) value);
                        break;
                    default:
                        result = FaceStepUpInformationUiFragment.showTitle(this.fragment, (String) value);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int $legal, Object... __$variant_args) {
        return this.replaceVariables($legal, __$variant_args);
    }
}
