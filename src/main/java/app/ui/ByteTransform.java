/*
 * Maps an input byte array, along with a count and a total, to an output byte array.
 */
package app.ui;

public interface ByteTransform {
    byte[] transform(byte[] in, int count, int total);
}
