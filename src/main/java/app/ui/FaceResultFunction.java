/*
 * Wraps one of three conversions of a face validation result behind a generic function interface,
 * with the conversion picked by the index given at construction. Both invoke and call go through
 * one dispatch method, which checks an access code before it converts.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.weltatro.cava.steps.stepup.face.FaceValidationResult;

/**
 * Function to convert a face result to something else.
 */
public final class FaceResultFunction implements SingleArgFunction {

    /**
     * Picks the conversion: 0 gives toAction, 1 gives toText, and any other value gives toHint.
     */
    public final int index;
    public final FaceValidationViewModel viewModel;

    public FaceResultFunction(FaceValidationViewModel faceValidationViewModel, int index) {
        this.index = index;
        this.viewModel = faceValidationViewModel;
    }

    private Object dispatch(int access, Object... args) {
        // The access code is reduced modulo a divisor derived from the runtime seed. Only a
        // residue of 1225 runs the conversion; every other residue falls through and returns null.
        switch (access % (0x866613cd ^ RuntimeSeed.value())) {
            case 1225:
                Object object = args[0];
                switch (index) {
                    case 0:
                        return FaceValidationViewModel.toAction(viewModel,
                                (FaceValidationResult) object);
                    case 1:
                        return FaceValidationViewModel.toText(viewModel,
                                (FaceValidationResult) object);
                    default:
                        return FaceValidationViewModel.toHint(viewModel,
                                (FaceValidationResult) object);
                }
            default:
                break;
        }
        return null;
    }

    @Override
    public final Object invoke(Object object) {
        return dispatch(87584, object);
    }

    @Override
    public Object call(int access, @NonNull Object... args) {
        return dispatch(access, args);
    }
}
