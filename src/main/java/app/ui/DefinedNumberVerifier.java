/*
 * Treats a number as defined when Flags4.forNumber maps it to a non-null value, using one shared
 * instance.
 */
package app.ui;

public final class DefinedNumberVerifier implements FeatureCheck {
    public static final FeatureCheck INSTANCE = new DefinedNumberVerifier();

    @Override
    public boolean isDefined(int number) {
        return Flags4.forNumber(number) != null;
    }
}
