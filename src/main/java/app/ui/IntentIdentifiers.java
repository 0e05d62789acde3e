package app.ui;

import android.content.Intent;

/**
 * A wrapper utility class for Intent identifiers.
 */
public class IntentIdentifiers {

    public static Intent withIdentifier(Intent intent, String identifier) {
        return intent.setIdentifier(identifier);
    }

    public static String getIdentifier(Intent intent) {
        return intent.getIdentifier();
    }
}
