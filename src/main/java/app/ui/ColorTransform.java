/*
 * Holds five float values, red, green, blue, alpha and offset, which the constructor sets once and
 * plain getters read back. A shared static instance is built through CropSettingsBuilder when the
 * class loads.
 */
package app.ui;

public class ColorTransform {
    public static final ColorTransform IDENTITY = new CropSettingsBuilder().setRed(1.0f).setGreen(0.0f).setBlue(0.0f).setAlpha(1.0f).setOffset(1.0f).build();
    public final float alpha;
    public final float blue;
    public final float green;
    public final float offset;
    public final float red;

    /**
     * The extra argument is ignored, and this overload just forwards the five floats to the main
     * constructor.
     */
    public ColorTransform(float f, float f2, float f3, float f4, float f5, PlaceholderHolder5 placeholderHolder5) {
        this(f, f2, f3, f4, f5);
    }

    public float getAlpha() {
        return this.alpha;
    }

    public float getBlue() {
        return this.blue;
    }

    public float getGreen() {
        return this.green;
    }

    public float getOffset() {
        return this.offset;
    }

    public float getRed() {
        return this.red;
    }

    /**
     * Arguments map in order to red, green, blue, alpha, then offset.
     */
    public ColorTransform(float f, float f2, float f3, float f4, float f5) {
        this.red = f;
        this.green = f2;
        this.blue = f3;
        this.alpha = f4;
        this.offset = f5;
    }
}
