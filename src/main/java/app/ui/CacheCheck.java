/*
 * Reports a resource id as available when ResourceRegistry returns a non-null entry for it.
 */
package app.ui;

public final class CacheCheck implements FeatureCheck {
   public static final FeatureCheck INSTANCE = new CacheCheck();

    @Override
    public boolean check(int resId) {
      boolean result = ResourceRegistry.get(resId) != null;

      return result;
   }
}
