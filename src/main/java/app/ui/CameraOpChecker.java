/*
 * Stateless FeatureCheck that reports a feature id as supported exactly when OperationTable.lookup
 * returns a non-null entry for it; INSTANCE is one shared instance.
 */
package app.ui;

public final class CameraOpChecker implements FeatureCheck {

    public static final FeatureCheck INSTANCE = new CameraOpChecker();

    @Override
    public boolean isSupported(int featureId) {
        return OperationTable.lookup(featureId) != null;
    }
}
