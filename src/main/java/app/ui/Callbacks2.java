/*
 * Declares one notification callback and a shared UNSUPPORTED instance built from UnsupportedStub.
 */
package app.ui;

public interface Callbacks2 {
    void notifyCallback();

    Callbacks2 UNSUPPORTED = new UnsupportedStub();
}
