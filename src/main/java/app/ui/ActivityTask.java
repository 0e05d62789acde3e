/*
 * Connects a toggle to a BankIDActivity: when the ToggleHandler base reports a toggle, onToggle
 * calls the activity's onFinish.
 */
package app.ui;

import com.weltatro.bus.application.BankIDActivity;

public class ActivityTask extends ToggleHandler {

    public final BankIDActivity activity;

    public ActivityTask(final BankIDActivity activity, final boolean isEnabled) {
        super(isEnabled);
        this.activity = activity;
    }

    @Override
    public void onToggle() {
        activity.onFinish();
    }
}
