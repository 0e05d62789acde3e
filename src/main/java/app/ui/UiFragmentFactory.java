/*
 * Builds one of several UI or text objects for a string argument, with the stored kind choosing
 * which factory is called and the stored source passed to each. Both entry points go through one
 * dispatcher, which acts for a single selector case and returns null otherwise.
 */
package app.ui;

import com.weltatro.bus.fragments.TermsUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardAgreementUiFragment;

public final class UiFragmentFactory implements SingleArgFunction {

    public final int kind;

    public final ValueProducer source;

    public UiFragmentFactory(ValueProducer source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Returns null unless the remainder equals 1225, and the divisor depends on a runtime seed, so
     * a selector's case is decided at run time.
     */
    private Object dispatch(int i, Object... args) {
        switch (i % (0x866613cd ^ SlotStore.getSeed())) {
            case 1225:
                Unit o = null;
                // Only the first argument is read, and it is cast to String, so a value that is
                // not a String throws ClassCastException.
                Object notificationUrl = args[0];
                switch (this.kind) {
                    case 0:
                        o = TextSpanFactory.makeTextStyle(this.source, (String) notificationUrl);
                        break;
                    case 1:
                        o = TermsUiFragment.newInstance(this.source, (String) notificationUrl);
                        break;
                    case 2:
                        o = IdCardAgreementUiFragment.newInstance(this.source, (String) notificationUrl);
                        break;
                    // Any kind other than 0, 1 or 2 goes to the link handler.
                    default:
                        o = LinkHandler.handleLink(this.source, (String) notificationUrl);
                        break;
                }
                return o;
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        return dispatch(552594, arg);
    }

    @Override
    public Object invokeMethod(int methodId, Object... args) {
        return dispatch(methodId, args);
    }
}
