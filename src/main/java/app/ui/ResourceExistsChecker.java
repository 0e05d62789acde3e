/*
 * A shared FeatureCheck that reports true when OptionValue.find returns non-null for the value.
 */
package app.ui;

public final class ResourceExistsChecker implements FeatureCheck {
    public static final FeatureCheck INSTANCE = new ResourceExistsChecker();

    @Override
    public boolean exists(int v) {
        return OptionValue.find(v) != null;
    }
}
