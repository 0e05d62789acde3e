/*
 * Forwards a click on a Mexx message view to a static callback on MexxMessageUiFragment: action 0
 * calls onBackClick and any other action calls onRetryClick. Both onClick and invoke go through
 * dispatch, which does nothing unless the method id picks its single case.
 */
package app.pelrevex;

import android.view.View;

import com.weltatro.bus.fragments.mexx.MexxMessageUiFragment;

import app.ui.SlotStore;

/*
 * Click listener for Mexx message views; the action selects the fragment callback.
 */
public final class MexxClickListener implements View.OnClickListener {
     public final MexxMessageUiFragment fragment;
     public final int action;

    public MexxClickListener(MexxMessageUiFragment mexxMessageUiFragment, int action) {
        this.action = action;
        this.fragment = mexxMessageUiFragment;
    }

    private Object dispatch(int methodId, Object... params) {
        // The divisor mixes a constant with SlotStore.slot17(); a remainder other than 1524 skips
        // the callback and returns null.
        switch (methodId % (0x866613cd ^ SlotStore.slot17())) {
            case 1524:
                View view = (View) params[0];
                switch (this.action) {
                    case 0:
                        MexxMessageUiFragment.onBackClick(this.fragment, view);
                        return null;
                    default:
                        MexxMessageUiFragment.onRetryClick(this.fragment, view);
                        return null;
                }

        }
        return null;
    }

    @Override
     public final void onClick(View onClick) {
        dispatch(645895, onClick);
    }

    public Object invoke(int methodId, Object... params) {
        return dispatch(methodId, params);
    }
}
