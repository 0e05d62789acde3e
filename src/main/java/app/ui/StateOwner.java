/*
 * Owns a NoStableIdStrategy created with itself and returns that same instance each time.
 */
package app.ui;

public class StateOwner implements BuildHolderProvider {
    /**
     * Passing this during field initialization hands the strategy an object whose constructor has
     * not finished yet.
     */
    public final LongTransform2 transform = new NoStableIdStrategy(this);

    @Override
    public LongTransform2 getTransform() {
        return transform;
    }
}
