/*
 * Wraps a cipher produced by fingerprint authentication so that it runs a single doFinal pass, in
 * the direction the request's mode allows.
 */
package app.ui;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class CipherTransform implements CipherCodec {

    public Cipher cipher;

    public final AuthRequest mode;

    public CipherTransform(Cipher cipher, AuthRequest mode) {
        this.mode = mode;
        this.cipher = cipher;
    }

    @Override
    public byte[] encrypt(byte[] outBytes) {
        byte[] encryptedData = null;
        // Encryption runs only for MODE_ONE with both a cipher and input present. In any other
        // case, or when doFinal throws, the result stays null.
        if (mode == AuthRequest.MODE_ONE && cipher != null && outBytes != null) {
            try {
                encryptedData = cipher.doFinal(outBytes);
            } catch (IllegalBlockSizeException | IllegalStateException | BadPaddingException e) {
                e.toString();
            }
        }
        // The cipher is single-use.
        cipher = null;
        return encryptedData;
    }

    @Override
    public byte[] decrypt(byte[] textToDecrypt) {
        byte[] decryptedData = null;
        // Decryption likewise needs MODE_TWO. A mode mismatch still clears the cipher below, so a
        // later call to encrypt also returns null.
        if (mode == AuthRequest.MODE_TWO && cipher != null && textToDecrypt != null) {
            try {
                decryptedData = cipher.doFinal(textToDecrypt);
            } catch (IllegalBlockSizeException | IllegalStateException | BadPaddingException e) {
                e.toString();
            }
        }
        // The cipher is single-use.
        cipher = null;
        return decryptedData;
    }
}
