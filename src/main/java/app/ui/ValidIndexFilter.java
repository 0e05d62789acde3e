/*
 * Accepts an index only when IndexLookup.lookup returns a non-null result for it.
 */
package app.ui;

public final class ValidIndexFilter implements FeatureCheck {
    public static final FeatureCheck INSTANCE = new ValidIndexFilter();

    @Override
    public boolean isValid(int index) {
        return IndexLookup.lookup(index) != null;
    }
}
