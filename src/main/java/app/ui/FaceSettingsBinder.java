/*
 * Zero-argument function bound to a face settings fragment. invoke passes a fixed call code to
 * dispatchCall, which runs one fragment action chosen by kind only when the reduced code reaches
 * the handled branch, and the action's result is then discarded.
 */
package app.ui;

import com.weltatro.bus.fragments.stepup.face.FaceSettingsUiFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** One entry's action on the face step-up settings page (its kind is the entry). */
public final class FaceSettingsBinder implements Function0<Unit> {
    public final int kind;
    public final FaceSettingsUiFragment fragment;

    /**
     * Public entry that lets callers supply their own code and arguments. Unlike invoke, it
     * returns the action's result, or null.
     */
    public Object dispatch(int code, Object... args) {
        return dispatchCall(code, args);
    }

    public FaceSettingsBinder(FaceSettingsUiFragment faceSettingsUiFragment, int kind) {
        this.kind = kind;
        this.fragment = faceSettingsUiFragment;
    }

    // The call code is reduced by a runtime key; only the matching code is handled.
    private Object dispatchCall(int code, Object... args) {
        switch (code % (0x866613cd ^ DispatchKey.nextValue())) {
            case 1224: {
                Object result;
                // Kinds 0 to 3 call the lifecycle helpers; any other kind fetches the view model.
                switch (this.kind) {
                    case 0:
                        result = FaceSettingsUiFragment.onResume(this.fragment);
                        break;
                    case 1:
                        result = FaceSettingsUiFragment.onStop(this.fragment);
                        break;
                    case 2:
                        result = FaceSettingsUiFragment.onDestroyView(this.fragment);
                        break;
                    case 3:
                        result = FaceSettingsUiFragment.onPause(this.fragment);
                        break;
                    default:
                        result = FaceSettingsUiFragment.getViewModel(this.fragment);
                        break;
                }
                return result;
            }
            default:
                // Every other reduced code does nothing and returns null.
                return null;
        }
    }

    @Override
    public final Unit invoke() {
        // No arguments are passed, so args is empty. invoke returns Unit whichever branch ran.
        dispatchCall(545950);
        return Unit.INSTANCE;
    }
}
