/*
 * Holds a title, a MultiTransaction, an enabled flag and a suffix. When invoked with a
 * SectionBuilder, it hands all five to TransactionRenderer.buildSection.
 */
package app.ui;

import com.weltatro.cava.orderdetails.MultiTransaction;

public final class TransactionAction implements ReflexFunction1 {
    public final String title;
    public final MultiTransaction transaction;
    public final boolean enabled;
    public final String suffix;

    public TransactionAction(String title, MultiTransaction multiTransaction, boolean enabled, String suffix) {
        this.title = title;
        this.transaction = multiTransaction;
        this.enabled = enabled;
        this.suffix = suffix;
    }

    private Object dispatch(int code, Object... args) {
        // Only a remainder of 1225 builds the section, so invoke's fixed 386519 otherwise yields
        // null. An args[0] that is not a SectionBuilder throws ClassCastException.
        switch (code % (0x866613cd ^ SlotStore.seed())) {
            case 1225:
                return TransactionRenderer.buildSection(this.title, this.transaction, this.enabled, this.suffix, (SectionBuilder) args[0]);
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object value) {
        return dispatch(386519, value);
    }

    @Override
    public Object xposedCallHandler(int code, Object... args) {
        return dispatch(code, args);
    }
}
