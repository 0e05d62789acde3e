package app.ui;

import android.net.Uri;

/**
 * Holds one Uri in a final field; the constructor accepts null without a check.
 */
public class UriHolder2 {

    public final Uri uri;

    public UriHolder2(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

}
