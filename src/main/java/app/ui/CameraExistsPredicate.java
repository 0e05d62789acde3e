/*
 * Reports a feature as present exactly when CameraLookup.find returns non-null for the token.
 */
package app.ui;

public final class CameraExistsPredicate implements FeatureCheck {

    public static final FeatureCheck INSTANCE = new CameraExistsPredicate();

    @Override
    public boolean check(int token) {
        return CameraLookup.find(token) != null;
    }
}
