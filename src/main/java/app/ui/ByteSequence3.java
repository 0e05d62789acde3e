/*
 * Gives access to a sequence of bytes by index through byteAt, with size telling how many there
 * are.
 */
package app.ui;

public interface ByteSequence3 {
    byte byteAt(int i);

    int size();
}
