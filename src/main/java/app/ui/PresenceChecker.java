package app.ui;

public final class PresenceChecker implements FeatureCheck {

    public static final FeatureCheck INSTANCE = new PresenceChecker();

    @Override
    public boolean check(int id) {
        return LayoutHelper.find(id) != null;
    }
}
