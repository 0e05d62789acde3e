/*
 * Converts one color component through a ColorSpace transfer curve chosen by kind: 0 maps an
 * encoded value to linear, and any other kind maps a linear value back to encoded.
 */
package app.ui;

import android.graphics.ColorSpace;

public final class ColorSpaceFunction implements DoubleTransform {

    public final int kind;
    public final ColorSpace space;

    public ColorSpaceFunction(int kind, ColorSpace space){
        this.kind = kind;
        this.space = space;
    }

    @Override
    public final double invoke(double magnitude) {
        switch (kind) {
            case 0:
                return ColorSpaceHelper.toLinear(this.space, magnitude);

            case 1:
            default:
                return ColorSpaceHelper.fromLinear(this.space, magnitude);
        }
    }
}
