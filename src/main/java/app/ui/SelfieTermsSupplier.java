/*
 * Supplies one of two states from a selfie terms fragment, chosen by the index fixed at
 * construction. invoke and invokeDispatch both go through dispatch, whose outcome depends on the
 * runtime slot key.
 */
package app.ui;

import com.weltatro.bus.fragments.selfie.SelfieTermsUiFragment;

public final class SelfieTermsSupplier implements ValueProducer {
    public final int index;
    public final SelfieTermsUiFragment fragment;

    public SelfieTermsSupplier(SelfieTermsUiFragment selfieTermsUiFragment, int i) {
        this.index = i;
        this.fragment = selfieTermsUiFragment;
    }

    // Routes a call by key; the modulus depends on a runtime value.
    private Object dispatch(int key, Object... args) {
        // Only a remainder of 1224 produces a value and every other remainder returns null;
        // whether invoke's key 120798 lands on 1224 depends on slotKey.
        switch (key % (0x866613cd ^ SlotStore.slotKey())) {
            case 1224: {
                Object result;
                // Index 0 selects the selfie state; any other index, negative included, selects
                // the terms state.
                switch (this.index) {
                    case 0:
                        result = SelfieTermsUiFragment.getSelfieState(this.fragment);
                        break;
                    default:
                        result = SelfieTermsUiFragment.getTermsState(this.fragment);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return dispatch(120798);
    }

    @Override
    public Object invokeDispatch(int key, Object... args) {
        return dispatch(key, args);
    }
}
