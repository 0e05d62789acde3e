/*
 * Treats a feature id as available when EntryTable.find returns non-null for it.
 */
package app.ui;

public final class EntryLookup2 implements FeatureCheck {

    public static final FeatureCheck INSTANCE = new EntryLookup2();

    @Override
    public boolean isAvailable(int featureId) {
        return EntryTable.find(featureId) != null;
    }
}
