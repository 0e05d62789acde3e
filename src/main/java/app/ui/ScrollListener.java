/*
 * Listener receiving a bundle state with an integer new state, plus a generic dispatch entry.
 */
package app.ui;

public interface ScrollListener {
    void alert(BundleState state, int newState);

    Object dispatch(int i2, Object... objArr);
}
