/*
 * invoke and call both go through dispatch, which takes the seed modulo a divisor derived from
 * SlotStore.key() and creates a service only when the remainder is 1224.
 */
package app.ui;

public final class ServiceDispatcher implements ValueProducer {
    // Routes a dispatch code to its action
    private Object dispatch(int seed, Object... args) {
        switch (seed % (0x866613cd ^ SlotStore.key())) {
            case 1224:
                return ServiceFactory.create();
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return dispatch(114155);
    }

    @Override
    public Object call(int seed, Object... args) {
        return dispatch(seed, args);
    }
}
