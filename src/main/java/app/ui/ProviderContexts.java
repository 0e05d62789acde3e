/*
 * Returns a ContentProvider's Context and throws IllegalStateException when getContext yields
 * null, as it does before the provider is attached.
 */
package app.ui;

import android.content.ContentProvider;
import android.content.Context;

public final class ProviderContexts {
    public static Context contextOf(ContentProvider provider) {
        Context context = provider.getContext();
        if (context == null) {
            throw new IllegalStateException(ReflectionUtils2.decode("",
                    (short) (Seeds.nextSeed() ^ 0xffffd1ff), (short) (Seeds.nextSeed() ^ 0xffff8378)));
        }
        return context;
    }
}
