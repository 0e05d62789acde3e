/*
 * Defers a MainViewModel call until invoke() runs, holding the target, its parameters and an index
 * that picks the call. invoke routes a fixed selector through dispatch, whose modulo against a
 * SlotStore-derived value must land on case 1224; dispatchCall accepts other selectors.
 */
package app.ui;

public final class DispatchingCallable implements ValueProducer {
    public final MainViewModel target;
    public final ViewModelParams argument;
    public final int index;

    public DispatchingCallable(MainViewModel target, ViewModelParams argument, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        return dispatch(220443);
    }

    private Object dispatch(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.nextValue())) {
            case 1224:
                // Index 0 calls create; any other index calls resolve with the same target and
                // argument.
                switch (index) {
                    case 0:
                        return MainViewModel.create(target, argument);
                    default:
                        return MainViewModel.resolve(target, argument);
                }
        }
        return null;
    }

    @Override
    public Object dispatchCall(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
