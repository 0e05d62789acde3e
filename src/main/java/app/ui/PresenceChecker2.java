/*
 * Reports an id as present exactly when ResolvedType2.find returns non-null for it.
 */
package app.ui;

public final class PresenceChecker2 implements FeatureCheck {

    public static final FeatureCheck INSTANCE = new PresenceChecker2();

    @Override
    public boolean isPresent(int id) {
        return ResolvedType2.find(id) != null;
    }
}
