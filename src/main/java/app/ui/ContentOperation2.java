/*
 * Abstract content-provider operation whose subclasses supply the resolver, target Uri and values
 * to apply.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public abstract class ContentOperation2 extends LocationResult {

    public abstract ContentResolver getResolver();

    public abstract Uri getUri();

    public abstract ContentValues getContentValues();
}
