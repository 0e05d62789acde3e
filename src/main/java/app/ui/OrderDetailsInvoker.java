/*
 * Captures the arguments for one of two content builders and runs the chosen one when invoked with
 * a composer and a change flag. The first constructor sets kind 0, which routes to
 * SystemBarsKt.buildContent; the second sets kind 1, which routes to
 * TransactionRenderer.buildTransactionDetails. invoke forwards to dispatch with a fixed operation
 * code. dispatch reduces that code modulo a divisor derived from SlotStore.dispatchMask() and
 * builds only when the remainder is 1226; any other remainder returns null.
 */
package app.ui;

import com.weltatro.cava.orderdetails.MultiTransaction;

// Two-argument callback holding the arguments for one of two content builders; kind selects the builder.
public final class OrderDetailsInvoker implements BinaryFunction2 {

    /**
     * 0 from the first constructor, 1 from the second; dispatch treats any value other than 0 as
     * the transaction layout.
     */
    public final int kind;
    /**
     * The same fields hold different types per kind; for example, source is a ValueProducer for
     * kind 0 but a StateHolder20 for kind 1. The casts in dispatch depend on kind matching the
     * constructor that filled them.
     */
    public final Object source;
    public final Object target;
    public final boolean enabled;
    public final Object aux;
    public final Object aux2;
    public final String label;
    public final SingleArgFunction block;

    public OrderDetailsInvoker(
            SingleArgFunction block,
            ValueProducer context,
            u872u860 actions,
            boolean interactive,
            MutableValueHolder viewModel,
            MutableValueHolder tsuResultHandler,
            String screenType) {
        this.kind = 0;
        this.block = block;
        this.source = context;
        this.target = actions;
        this.enabled = interactive;
        this.aux = viewModel;
        this.aux2 = tsuResultHandler;
        this.label = screenType;
    }

    public OrderDetailsInvoker(
            StateHolder20 appStore,
            Source3 eventHandlers,
            String keyId,
            boolean enabled,
            MultiTransaction transaction,
            String version,
            SingleArgFunction navigation) {
        this.kind = 1;
        this.source = appStore;
        this.target = eventHandlers;
        this.label = keyId;
        this.enabled = enabled;
        this.aux = transaction;
        this.aux2 = version;
        this.block = navigation;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return dispatch(173944, arg0, arg1);
    }

    @Override
    public Object dispatch(int op, Object... args) {
        // The divisor is computed at runtime, so which codes reach the building case depends on
        // SlotStore.dispatchMask().
        switch (op % (0x866613cd ^ SlotStore.dispatchMask())) {
            case 1226 -> {
                Object composer = args[0];
                // Unboxed to int below, so a null or non-Integer second argument throws instead of
                // building.
                Object changed = args[1];
                return switch (kind) {
                    case 0 -> SystemBarsKt.buildContent(
                            block,
                            (ValueProducer) source,
                            (u872u860) target,
                            enabled,
                            (MutableValueHolder) aux,
                            (MutableValueHolder) aux2,
                            label,
                            (u865u870u1acf) composer,
                            (int) changed);
                    // The argument order differs from kind 0: label comes before enabled here, and
                    // block is passed after the stored extras rather than first.
                    default -> TransactionRenderer.buildTransactionDetails(
                            (StateHolder20) source,
                            (Source3) target,
                            label,
                            enabled,
                            (MultiTransaction) aux,
                            (String) aux2,
                            block,
                            (u865u870u1acf) composer,
                            (int) changed);
                };
            }
            default -> {
                return null;
            }
        }
    }
}
