package app.ui;

import java.io.Serializable;

/**
 * A generic holder class that encapsulates a value of type T.
 * <p>This class provides a simple container for holding a single value.
 * It is serializable and provides a custom toString() method to return
 * the string representation of the contained value.</p>
 *
 * @param <T> The type of the value held by the Holder.
 */
public final class Holder2<T> implements Serializable {
    /**
     * The value held by this Holder.
     */
    public T value;

    /**
     * Returns the string representation of the contained value.
     *
     * @return A string representation of the value, or "null" if the value is null.
     */
    @Override
    public String toString() {
        // Return string representation of value, uses String.valueOf(value)
        return ((String) dispatch(2353));
    }

    /**
     * Dispatches the method identified by the given key with an optional parameter.
     * <p>If the key corresponds to toString() then the string representation
     * of the value is returned; otherwise null.</p>
     *
     * @param command The key identifying the method to execute.
     * @param params  An array containing the parameters for the method.
     * @return The result of the method invocation as an Object.
     */
    public Object invoke(int command, Object... params) {
        return dispatch(command, params);
    }

    private Object dispatch(int command, Object... params) {
        switch (command
            % (0x866613cd
            ^ SlotStore
            .nextSlot())) {

            case 2353: {
                // toString()
                return (value == null) ? "null" : String.valueOf(value);
            }
            default:
                return null;
        }
    }
}
