/*
 * Declares byte-array encrypt and decrypt, plus a generic dispatch entry keyed by an integer code.
 */
package app.ui;

public interface CipherCodec {
    byte[] encrypt(byte[] input);

    byte[] decrypt(byte[] input);

    Object dispatch(int code, Object... args);
}
