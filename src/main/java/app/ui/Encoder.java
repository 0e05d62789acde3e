/*
 * Declares writing raw byte ranges or a string to an OutputStream, plus selector-based dispatch.
 */
package app.ui;

import java.io.OutputStream;

public interface Encoder {
    int writeAll(byte[] data, int offset, int length, OutputStream os);
    int write(byte[] data, int offset, int length, OutputStream os);
    int encode(String input, OutputStream os);
    Object dispatch(int selector, Object... args);
}
