package app.ui;

import android.util.Size;

/**
 * Updates a Holder's rotation and corrects size if dimensions are swapped.
 */
public final class RotationFixer {

    public static void fixRotation(Holder<?, ?, ?> holder, int newRotation) {
        RotationAttrs attrs = (RotationAttrs) holder.getAttrs();
        int prevRotation = attrs.getRotation(-1);

        if (prevRotation == -1 || prevRotation != newRotation) {
            ((SizeBuilder) holder).setRotation(newRotation);
        }

        if (prevRotation == -1 || newRotation == -1 || prevRotation == newRotation) {
            return;
        }

        // If the rotation difference is 90 or 270 degrees, swap width and height
        int prevDeg = Rotations.toDegrees(prevRotation);
        int newDeg = Rotations.toDegrees(newRotation);
        if (Math.abs(newDeg - prevDeg) % 180 == 90) {
            Size size = attrs.getSize(null);
            if (size != null) {
                ((SizeBuilder) holder).setSize(new Size(size.getHeight(), size.getWidth()));
            }
        }
    }
}
