/*
 * Declares three void operations: open with a String, close, warnIfOpen.
 */
package app.ui;

public interface Connection {
    void close();

    void open(String str);

    void warnIfOpen();
}
