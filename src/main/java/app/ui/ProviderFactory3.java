package app.ui;

import android.content.Context;

/**
 * ProviderFactory3 is a factory class that implements ContextFactory2 interface.
 * This class is responsible for creating instances of ProviderResult objects.
 */
public final class ProviderFactory3 implements ContextFactory2 {
    /**
     * Creates and returns an instance of ProviderResult.
     *
     * @return the created ProviderResult instance
     */
    @Override
    public final ProviderResult create(DisplayMode3 displayMode, Context context) throws ProviderException {
        return new ResultNotifier(displayMode, context);
    }
}
