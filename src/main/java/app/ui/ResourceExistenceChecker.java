/*
 * Stateless singleton FeatureCheck that reports an attribute as present when ResourceLookup.find
 * returns a non-null result for it.
 */
package app.ui;

public final class ResourceExistenceChecker implements FeatureCheck {
    public static final FeatureCheck INSTANCE = new ResourceExistenceChecker();

    @Override // app.ui.FeatureCheck
    public boolean isPresent(int attribute) {
        return ResourceLookup.find(attribute) != null;
    }
}
