/*
 * Forwards one accepted value to one of four static ActivationUiFragment handlers, picked by the
 * index fixed at construction. accept passes the value through dispatch, which casts it to the
 * type the chosen handler expects, so the index and the value's type must agree or the cast throws
 * ClassCastException.
 */
package app.ui;

import com.weltatro.bus.fragments.activation.ActivationUiFragment;

public final class ActivationUiDispatcher
implements Keyed {
    public final int index;
    public final ActivationUiFragment fragment;

    public ActivationUiDispatcher(ActivationUiFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // The value becomes args[0] of the varargs array that dispatch reads.
        this.dispatch(98956, value);
    }

    public Object callDispatch(int id, Object... args) {
        return this.dispatch(id, args);
    }

    private Object dispatch(int id, Object... args) {
        // Only remainder 5954 of id modulo the SlotStore-mixed divisor is handled; any other
        // remainder does nothing and returns null.
        switch (id % (0x866613cd ^ SlotStore.value())) {
            case 5954: {
                Object value = args[0];
                // Indexes 0 and 1 treat the value as a message or error string, index 2 as an
                // ActivationResult; any other index falls through to applyTriple below.
                switch (this.index) {
                    case 0: {
                        ActivationUiFragment.showMessage((ActivationUiFragment)this.fragment, (String)value);
                        return null;
                    }
                    case 1: {
                        ActivationUiFragment.showError((ActivationUiFragment)this.fragment, (String)value);
                        return null;
                    }
                    case 2: {
                        ActivationUiFragment.handleResult((ActivationUiFragment)this.fragment, (ActivationResult)value);
                        return null;
                    }
                }
                ActivationUiFragment.applyTriple((ActivationUiFragment)this.fragment, (BooleanTriple)value);
                return null;
            }
        }
        return null;
    }
}
