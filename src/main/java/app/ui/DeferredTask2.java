/*
 * Holds a callback, request options and a selector, and builds a Unit from them on request. Both
 * entry points pass through dispatch, which builds only when the token's remainder matches and
 * otherwise yields null.
 */
package app.ui;

public final class DeferredTask2 implements ValueProducer {
    public final int kind;
    public final SingleArgFunction function;
    public final RequestOptions options;

    public DeferredTask2(SingleArgFunction callback, RequestOptions opts, int selector) {
        kind = selector;
        function = callback;
        options = opts;
    }

    @Override
    public final Object invoke() {
        // Uses a fixed token with no extra arguments, so whether anything is built depends on the
        // same remainder check that produce goes through.
        return dispatch(47725);
    }

    @Override
    public Object produce(final int token, Object... unused) {
        return dispatch(token, unused);
    }

    private Object dispatch(final int token, Object... unused) {
        Object result = null;
        // The divisor is recomputed from SlotStore.nextValue() on every call. Only a remainder of
        // 1224 builds a Unit; any other remainder returns null.
        switch (token % (0x866613cd ^ SlotStore.nextValue())) {
            case 1224: {
                // Selector 0 picks buildFirst and 1 picks buildSecond. Any other value falls
                // through to buildDefault.
                Unit action = kind == 0 ? ContentLayout.buildFirst(function, options)
                        : kind == 1 ? ContentLayout.buildSecond(function, options)
                        : ContentLayout.buildDefault(function, options);
                result = action;
                break;
            }
        }

        return result;
    }

}
