/*
 * Holds a drop shadow's blur radius, offset and ARGB color, and applies it to a LayerParams target
 * or to a Paint's shadow layer. A color with zero alpha means no shadow, so the target's shadow is
 * set to null or the Paint's layer is cleared. The alpha helpers scale the existing alpha instead
 * of replacing it. transform maps the offset and radius through a Matrix, reusing a lazily
 * allocated two-slot array.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Shadow styling definition mirroring Canvas shadow layers.
 */
public class ShadowStyle {
    public float radius = 0, dx = 0, dy = 0;
    public int color = 0;
    /**
     * Scratch buffer for transform; copies start without one.
     */
    public float[] mapPoints;

    public ShadowStyle() {
    }

    public ShadowStyle(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
        mapPoints = null;
    }

    public ShadowStyle(ShadowStyle nodeParams) {
        radius = nodeParams.radius;
        dx = nodeParams.dx;
        dy = nodeParams.dy;
        color = nodeParams.color;
        mapPoints = null;
    }

    /**
     * Compares only radius, offset and color. Float == means a NaN field never compares equal.
     */
    public boolean isEqualTo(ShadowStyle sp) {
        return radius == sp.radius
                && dx == sp.dx
                && dy == sp.dy
                && color == sp.color;
    }

    public void applyTo(LayerParams target) {
        if (Color.alpha(color) > 0) {
            // Stores this instance itself, so later changes to it show through the target.
            target.shadow = this;
        } else {
            target.shadow = null;
        }
    }

    public void copyWithAlpha(int alpha, LayerParams target) {
        // Works on a copy, so this style's color keeps its alpha.
        ShadowStyle params = new ShadowStyle(this);
        target.shadow = params;
        params.setAlpha(alpha);
    }

    public void applyToPaint(Paint paint) {
        if (Color.alpha(color) > 0) {
            // A zero radius in setShadowLayer removes the shadow layer, so the radius is raised to
            // at least Float.MIN_VALUE.
            paint.setShadowLayer(Math.max(radius, Float.MIN_VALUE), dx, dy, color);
        } else {
            paint.clearShadowLayer();
        }
    }

    public void applyAlphaToPaint(int alpha, Paint paint) {
        // The Paint gets a recoloured value; this style's own color is left unchanged.
        int result = PathHelper.combineAlpha(Color.alpha(color), ColorMath.clamp(alpha, 0, 255));
        if (result > 0) {
            int argb = Color.argb(result, Color.red(color), Color.green(color), Color.blue(color));
            paint.setShadowLayer(Math.max(radius, Float.MIN_VALUE), dx, dy, argb);
        } else {
            paint.clearShadowLayer();
        }
    }

    /// Utilities
    public void setAlpha(int alpha) {
        int a = Color.alpha(color);
        // Scales the current alpha. For example, requested 128 on alpha 200 gives round(128 * 200
        // / 255f) = round(100.39) = 100.
        color = Color.argb(Math.round(ColorMath.clamp(alpha, 0, 255) * a / 255f),
                Color.red(color), Color.green(color), Color.blue(color));
    }

    public void transform(Matrix matrix) {
        if (mapPoints == null) {
            mapPoints = new float[2];
        }
        mapPoints[0] = dx;
        mapPoints[1] = dy;
        // mapVectors ignores translation, so the offset is only scaled, rotated or skewed, while
        // mapRadius gives the mapped blur radius.
        matrix.mapVectors(mapPoints);
        dx = mapPoints[0];
        dy = mapPoints[1];
        radius = matrix.mapRadius(radius);
    }

    /// Getters and Setters
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDx() {
        return dx;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
