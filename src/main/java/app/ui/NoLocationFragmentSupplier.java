/*
 * ValueProducer bound to a NoLocationPermissionReadMoreUiFragment. When switching_field is 0,
 * invoke returns the fragment's state; for any other value it returns the view model. Both are
 * read through the fragment's static accessors. invoke passes a fixed key to dispatch, and call
 * opens that dispatch to any key.
 */
package app.ui;

import com.weltatro.bus.fragments.permission.location.NoLocationPermissionReadMoreUiFragment;

public final class NoLocationFragmentSupplier
        implements ValueProducer {
    public final int switching_field;
    public final NoLocationPermissionReadMoreUiFragment f$0;

    public NoLocationFragmentSupplier(NoLocationPermissionReadMoreUiFragment noLocationPermissionReadMoreUiFragment, int i) {
        this.switching_field = i;
        this.f$0 = noLocationPermissionReadMoreUiFragment;
    }

    @Override
    public final Object invoke() {
        // If this key does not land on case 1224 under the run-time divisor, dispatch returns null
        // and so does invoke.
        return dispatch(21153);
    }

    // Keyed dispatch: only the key used by invoke selects a branch.
    private Object dispatch(int d, Object... va) {
        switch (d % (0x866613cd ^ ObjectCrypt.value())) {
            case 1224: {
                Object result;
                switch (this.switching_field) {
                    case 0:
                        result = NoLocationPermissionReadMoreUiFragment.getState(this.f$0);
                        break;
                    // Every nonzero switching_field, negatives included, reaches this branch.
                    default:
                        result = NoLocationPermissionReadMoreUiFragment.getViewModel(this.f$0);
                        break;
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public Object call(int d, Object... args) {
        return dispatch(d, args);
    }
}
