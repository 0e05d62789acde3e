/*
 * Wraps a Throwable using a stored Constructor through one of the ThrowableWrappers helpers,
 * chosen by kind. invoke and dispatchCall both route through dispatch, which acts only for one key
 * value.
 */
package app.ui;

import java.lang.reflect.Constructor;

public final class ThrowableFactory implements SingleArgFunction {
    public final int kind;
    public final Constructor constructor;

    public ThrowableFactory(Constructor constructor, int kind) {
        this.kind = kind;
        this.constructor = constructor;
    }

    /**
     * Returns null for any key whose remainder, modulo a value mixed from SlotStore.next(), is not
     * 1225. For the matching case, args[0] must be a Throwable, or the cast throws.
     */
    private Object dispatch(int key, Object... args) {
        switch (key % (0x866613cd ^ SlotStore.next())) {
            case 1225:
                Object arg = args[0];
                // kind 0 calls wrapCause, 1 calls wrapMessage and 2 calls wrapMessageAndCause. Any
                // other kind, including negative ones, calls wrapDefault.
                switch (this.kind) {
                    case 0:
                        return ThrowableWrappers.wrapCause(this.constructor, (Throwable) arg);
                    case 1:
                        return ThrowableWrappers.wrapMessage(this.constructor, (Throwable) arg);
                    case 2:
                        return ThrowableWrappers.wrapMessageAndCause(this.constructor, (Throwable) arg);
                    default:
                        return ThrowableWrappers.wrapDefault(this.constructor, (Throwable) arg);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // Passes a fixed key; whether it reaches the wrapping branch depends on the SlotStore
        // value at the time of the call.
        return this.dispatch(253659, value);
    }

    @Override
    public Object dispatchCall(int key, Object... args) {
        return this.dispatch(key, args);
    }
}
