/*
 * Treats a feature id as enabled exactly when Edition.forCode finds an edition for it; INSTANCE is
 * a shared, stateless instance.
 */
package app.ui;

public final class DefaultMapping implements FeatureCheck {

    public static final FeatureCheck INSTANCE = new DefaultMapping();

    @Override
    public boolean isEnabled(int featureId) {
        return Edition.forCode(featureId) != null;
    }

}
