/*
 * Forwards a click on a step-up screen to a static callback chosen by the action given at
 * construction: 0 calls StepUpRequestedUiFragment.onContinueClick and any other value calls
 * StepupActivationDoneUiFragment.onDoneClick. onClick and invoke both go through dispatch, which
 * runs the callback only when the method id's remainder is 1524.
 */
package app.stepup;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.weltatro.bus.fragments.stepup.StepUpRequestedUiFragment;
import com.weltatro.bus.fragments.stepup.StepupActivationDoneUiFragment;

import app.ui.SlotStore;

/*
 * Click listener for step-up screens; the action selects the fragment callback.
 */
public final class StepUpClickListener implements View.OnClickListener {
     /**
      * Held as a plain Fragment; its real type must match the action, since dispatch casts it and
      * a mismatch throws ClassCastException.
      */
     public final Fragment fragment;
     public final int action;

    public StepUpClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    private Object dispatch(int methodId, Object... params) {
        switch (methodId % (0x866613cd ^ SlotStore.slot17())) {
            case 1524:
                View view = (View) params[0];
                switch (this.action) {
                    case 0:
                        StepUpRequestedUiFragment.onContinueClick((StepUpRequestedUiFragment) this.fragment, view);
                        return null;
                    default:
                        StepupActivationDoneUiFragment.onDoneClick((StepupActivationDoneUiFragment) this.fragment, view);
                        return null;
                }

        }
        return null;
    }

    @Override
     public final void onClick(View onClick) {
        dispatch(8167, onClick);
    }

    public Object invoke(int methodId, Object... params) {
        return dispatch(methodId, params);
    }
}
