/*
 * Forwards a settings preference click to one of five static handlers on SettingsUiFragment,
 * chosen by the action fixed at construction: 0 support, 1 PIN change, 2 language, 3 about, and
 * any other value logout. onPreferenceClick and invoke both route through dispatch, whose result
 * is the handler's answer, or null when the method id misses its case.
 */
package app.preferences;

import androidx.preference.Preference;

import com.weltatro.bus.fragments.preferences.SettingsUiFragment;

import app.ui.SlotStore;
import app.ui.OnPreferenceClickListener;

/*
 * Click listener for settings preferences; the action selects the fragment callback.
 */
public final class SettingsPreferenceClickListener implements OnPreferenceClickListener {
     public final SettingsUiFragment fragment;
     public final int action;

    public SettingsPreferenceClickListener(SettingsUiFragment settingsUiFragment, int action) {
        this.action = action;
        this.fragment = settingsUiFragment;
    }

    private Object dispatch(int methodId, Object... params) {
        switch (methodId % (0x866613cd ^ SlotStore.slot17())) {
            case 1658:
                Preference event = (Preference) params[0];
                switch (this.action) {
                    case 0:
                        return Boolean.valueOf(SettingsUiFragment.onSupportClick(this.fragment, event));
                    case 1:
                        // The result of handlePinChange is returned as is, not wrapped with
                        // Boolean.valueOf like the other branches.
                        return SettingsUiFragment.handlePinChange(this.fragment, event);
                    case 2:
                        return Boolean.valueOf(SettingsUiFragment.onLanguageClick(this.fragment, event));
                    case 3:
                        return Boolean.valueOf(SettingsUiFragment.onAboutClick(this.fragment, event));
                    default:
                        return Boolean.valueOf(SettingsUiFragment.onLogoutClick(this.fragment, event));
                }
        }
        return null;
    }

    @Override
     public final boolean onPreferenceClick(Preference preference) {
        // A null from dispatch, when the remainder is not 1658, makes this unboxing throw
        // NullPointerException.
        return ((Boolean) dispatch(260735, preference)).booleanValue();
    }

    public Object invoke(int methodId, Object... params) {
        return dispatch(methodId, params);
    }
}
