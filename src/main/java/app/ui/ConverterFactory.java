/*
 * Static factories that build converters, caches and settings, creating new objects on every call;
 * createConverter and createCacheAlias only delegate.
 */
package app.ui;

import android.content.Context;

import java.util.Set;

public final class ConverterFactory {

  public static DataConverter createConverterOrThrow(
      Context context, Object object, Set set) throws InitException {
    // A ReasonedException thrown during construction is rethrown wrapped in InitException, so
    // callers handle a single checked type.
    try {
      return new EditorDependencyListener(context, object, set);
    } catch (ReasonedException e) {
      throw new InitException(e);
    }
  }

  public static DataConverter createConverter(Context context, Object object, Set set)
      throws InitException {
    return createConverterOrThrow(context, object, set);
  }

  public static DataCache createCacheAlias(Context context) {
    return ConverterFactory.createCache(context);
  }

  public static DataCache createCache(Context context) {
    return new CaptureRequestFactory(context);
  }

  public static AppSettings2 createSettings() {
    ContextFactory3 compressionStrategy = new ContextFactory3();
    ContextFactory4 encryptionStrategy = new ContextFactory4();
    KeyStrategy keyStrategy = new KeyStrategy();
    // Each call creates three new strategy objects and hands them to the builder in this order.
    return new ProviderBuilder()
        .withFirst(compressionStrategy)
        .withSecond(encryptionStrategy)
        .withThird(keyStrategy)
        .build();
  }

  public static final class DefaultProvider implements SettingsSource {
    @Override
    public AppSettings2 getSettings() {
      return createSettings();
    }
  }
}
