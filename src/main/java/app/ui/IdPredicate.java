/*
 * Reports a feature id as supported exactly when IdLookup.find returns a non-null entry for it.
 */
package app.ui;

public final class IdPredicate implements FeatureCheck{
    public static final FeatureCheck INSTANCE = new IdPredicate();

    @Override
    public boolean isSupported(int featureId) {
        return IdLookup.find(featureId) != null;
    }
}
