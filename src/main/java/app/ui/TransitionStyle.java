/*
 * Contract to initialize from a MenuBuilder2 and report an int window-animations value.
 */
package app.ui;

public interface TransitionStyle {
    void initialize(MenuBuilder2 menuBuilder);

    int getWindowAnimations();
}
