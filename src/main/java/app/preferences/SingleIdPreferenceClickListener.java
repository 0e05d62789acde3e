/*
 * Forwards a Single ID settings preference click to one of five static handlers on
 * SingleIdSettingsUiFragment, picked by the action set at construction: 0 face step-up, 1 about, 2
 * cancel, 3 logout, and any other value PIN change. onPreferenceClick and invoke share dispatch,
 * which boxes the handler's boolean, or returns null when the method id's remainder is not 1658.
 */
package app.preferences;

import androidx.preference.Preference;

import com.weltatro.bus.fragments.preferences.SingleIdSettingsUiFragment;

import app.ui.SlotStore;
import app.ui.OnPreferenceClickListener;

/*
 * Click listener for Single ID settings preferences; the action selects the fragment callback.
 */
public final class SingleIdPreferenceClickListener implements OnPreferenceClickListener {
     public final SingleIdSettingsUiFragment fragment;
     public final int action;

    public SingleIdPreferenceClickListener(SingleIdSettingsUiFragment singleIdSettingsUiFragment, int action) {
        this.action = action;
        this.fragment = singleIdSettingsUiFragment;
    }

    private Object dispatch(int methodId, Object... params) {
        // The divisor is a constant XORed with SlotStore.slot17(), so which ids land on case 1658
        // depends on that slot.
        switch (methodId % (0x866613cd ^ SlotStore.slot17())) {
            case 1658:
                Preference preference = (Preference) params[0];
                switch (this.action) {
                    case 0:
                        return Boolean.valueOf(SingleIdSettingsUiFragment.onFaceStepUpClick(this.fragment, preference));
                    case 1:
                        return Boolean.valueOf(SingleIdSettingsUiFragment.onAboutClick(this.fragment, preference));
                    case 2:
                        return Boolean.valueOf(SingleIdSettingsUiFragment.onCancelClick(this.fragment, preference));
                    case 3:
                        return Boolean.valueOf(SingleIdSettingsUiFragment.onLogoutClick(this.fragment, preference));
                    default:
                        return Boolean.valueOf(SingleIdSettingsUiFragment.onChangePinClick(this.fragment, preference));
                }

        }
        return null;
    }

    @Override
     public final boolean onPreferenceClick(Preference preference) {
         // The cast result is auto-unboxed to boolean, so a null from dispatch throws
         // NullPointerException here.
         return (Boolean) dispatch(127875, preference);
    }

    public Object invoke(int methodId, Object... params) {
        return dispatch(methodId, params);
    }
}
