package app.ui;

/**
 * A function which takes no parameters and returns no result.
 */
public interface Action2 {
    void perform();
}
