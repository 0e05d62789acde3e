package app.ui;

/**
 * Contract for registering a change listener against a base version, and for clearing.
 */
public interface Sink {
    void addListener(long baseVersion, ChangeListener listener);
    void clear();
}
