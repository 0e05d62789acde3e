package app.ui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The integrity tokens of the start-up worker threads (BankIDApplication.runStartup): each token is the SHA-256 of
 * the text built from its thread's key, id and values, added under the list's lock before the thread starts.
 * The service the tokens go to is not in this tree: a flush drops the pending tokens.
 */
public final class IntegrityTokens {
    public static final List<byte[]> pending = new ArrayList<>();

    private IntegrityTokens() {
    }

    public static byte[] hash(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void flush() {
        synchronized (pending) {
            pending.clear();
        }
    }
}
