/*
 * Wraps one of six static actions on an IdCardSettingsUiFragment behind the ValueProducer
 * interface, selected by kind. Both invoke and dispatch route through dispatchCase, which reduces
 * the method code by a modulus derived from DispatchSeed and runs the selected action only when
 * the remainder is 1224; any other remainder yields null.
 */
package app.ui;

import com.weltatro.bus.fragments.idcard.IdCardSettingsUiFragment;

public final class IdCardSettingsAction implements ValueProducer {

    public final int kind;
    public final IdCardSettingsUiFragment fragment;

    public IdCardSettingsAction(IdCardSettingsUiFragment fragment, int kind){
        this.kind = kind;
        this.fragment = fragment;
    }
    private Object dispatchCase(int methodCode, Object... args) {
        switch (methodCode % (0x866613cd ^ DispatchSeed.value())) {
            case 1224: {
                switch (kind) {
                    case 0:
                        return IdCardSettingsUiFragment.getViewModel(this.fragment);

                    case 1:
                        return IdCardSettingsUiFragment.onLinkClick(this.fragment);

                    case 2:
                        return IdCardSettingsUiFragment.onResumeAction(this.fragment);

                    case 3:
                        return IdCardSettingsUiFragment.onDetailsClick(this.fragment);

                    case 4:
                        return IdCardSettingsUiFragment.onBackPressedAction(this.fragment);

                    // Any kind outside 0 to 4, including negative values, falls through to
                    // onCloseClick.
                    default: {
                        return IdCardSettingsUiFragment.onCloseClick(this.fragment);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Object invoke() {
        return dispatchCase(506092, new Object[]{});
    }

    @Override
    public Object dispatch(int method_code, Object... args){
        return dispatchCase(method_code, args);
    }

}
