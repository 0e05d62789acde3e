package app.ui;

import android.content.Context;

/**
 * Factory for {@link Settings2} instances.
 */
public interface ProviderFactory8 {
    static Settings2 create(DisplayRotation rotation, Context context) {return createImpl(rotation, context);}

    static Settings2 createImpl(DisplayRotation rotation, Context context) {
        return null;
    }

    Settings2 provide(DisplayRotation rotation, Context context);

    ProviderFactory8 DEFAULT = new ConfigFactory();
}
