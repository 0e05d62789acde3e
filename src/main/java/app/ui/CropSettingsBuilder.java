/*
 * Collects a scale and four edge values through chainable setters and turns them into a
 * ColorTransform. scale starts at 1.0 and each edge at 0, so values never set reach the transform
 * as those defaults.
 */
package app.ui;

public final class CropSettingsBuilder {
    public float bottom;
    public float left;
    public float right;
    public float scale = 1.0f;
    public float top;

    public CropSettingsBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public CropSettingsBuilder setLeft(float left) {
        this.left = left;
        return this;
    }

    public CropSettingsBuilder setTop(float top) {
        this.top = top;
        return this;
    }

    public CropSettingsBuilder setRight(float right) {
        this.right = right;
        return this;
    }

    public CropSettingsBuilder setBottom(float bottom) {
        this.bottom = bottom;
        return this;
    }

    public ColorTransform build() {
        // Values go in scale, left, top, right, bottom order, with null as the final argument.
        return new ColorTransform(this.scale, this.left, this.top, this.right, this.bottom, null);
    }
}
