package k;

import android.view.View;

import com.weltatro.bus.fragments.stepup.StepUpSelectionUiFragment;

/** The step-up selection page's button clicks: kind 0 is the first button, any other the second. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final StepUpSelectionUiFragment fragment;

    public ButtonClickListener(final StepUpSelectionUiFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (type == 0) {
            StepUpSelectionUiFragment.onPrimaryClick(fragment, view);
        } else {
            StepUpSelectionUiFragment.onSecondaryClick(fragment, view);
        }
    }
}
