/*
 * Wraps an unstable ContentProviderClient acquired for one URI and exposes query and close.
 * Instead of throwing, it returns null when there is no client or when the remote call fails.
 */
package app.ui;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProviderClientWrapper implements ProviderClient {
    public final ContentProviderClient client;

    public ProviderClientWrapper(Context context, Uri uri) {
        // This is null when no provider matches the URI. Because the client is unstable, this
        // process survives if the provider's process dies.
        client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public void close() {
        if (client != null) {
            client.close();
        }
    }

    @Override
    @Nullable
    public Cursor query(
            @NonNull Uri uri, @Nullable String[] projection, @Nullable String sqlSelection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder,
            @Nullable CancellationSignal cancellationSignal) {
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, sqlSelection, selectionArgs, sortOrder,
                    cancellationSignal);
        } catch (RemoteException e) {
            // A RemoteException, such as one from a dead provider, gives the same null result as
            // having no client at all.
            return null;
        }
    }
}
