/*
 * Wraps an integer id as a one-argument function. invoke sends its argument through a dispatch
 * that depends on the seed. That dispatch's one case treats the argument as an Integer and returns
 * ValueMapper.map(id, value); any other remainder returns null.
 */
package app.ui;

public final class LazyResolver implements SingleArgFunction {
    public final int id;

    public LazyResolver(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int idx = 0x6CF62;
        return dispatch(idx, obj);
    }

    // Token-based dispatch; the modulus is derived from a runtime seed.
    private Object dispatch(int token, Object... args) {
        switch (token % (0x866613CD ^ SlotStore.nextSeed())) {
            case 0x4C9: {
                int intValue = (Integer) args[0];
                return ValueMapper.map(this.id, intValue);
            }
            default:
                return null;
        }
    }

    @Override
    public Object invokeIndexed(int idx, Object... args) {
        return dispatch(idx, args);
    }
}
