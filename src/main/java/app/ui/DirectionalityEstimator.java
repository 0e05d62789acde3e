/*
 * Scans a character range and returns the first direction, as mapped by DirectionMapper, that
 * differs from 2.
 */
package app.ui;

public class DirectionalityEstimator implements DirectionEstimator {
    public static final DirectionalityEstimator INSTANCE = new DirectionalityEstimator();

    @Override // app.ui.DirectionEstimator
    public int estimateDirection(CharSequence charSequence, int i, int i2) {
        // The end is exclusive, so an empty range (i2 of 0) skips the loop and returns 2.
        int i3 = i2 + i;
        int i4 = 2;
        while (i < i3 && i4 == 2) {
            i4 = DirectionMapper.map(Character.getDirectionality(charSequence.charAt(i)));
            i++;
        }
        return i4;
    }
}
