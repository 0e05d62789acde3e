/*
 * Abstract view state exposing level, mode, visibility and focus. create builds a ViewStateImpl,
 * taking its arguments in the order level, mode, visible, focused.
 */
package app.ui;

public abstract class ViewState2 {
    public abstract int getLevel();

    public abstract boolean isFocused();

    public abstract int getMode();

    public abstract boolean isVisible();

    public static ViewState2 create(int level, int mode, boolean visible, boolean focused) {
        return new ViewStateImpl(level, mode, visible, focused);
    }
}
