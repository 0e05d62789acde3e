/*
 * Gives static wrappers around android.graphics.RenderNode setters, plus two BlendMode helpers.
 * Each method calls the matching RenderNode, BlendMode or BlendModeColorFilter member directly and
 * adds no checks of its own. noOp does nothing.
 */
package app.ui;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class RenderNodeCompat {
    public static void noOp() {
    }

    public static void applyRotationX(RenderNode renderNode, float value) {
        renderNode.setRotationX(value);
    }

    public static void applyPivotX(RenderNode renderNode, float value) {
        renderNode.setPivotX(value);
    }

    public static void applyPivotY(RenderNode renderNode, float value) {
        renderNode.setPivotY(value);
    }

    public static void applyAlpha(RenderNode renderNode, float value) {
        renderNode.setAlpha(value);
    }

    public static void applyOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    /**
     * Turns overlapping rendering off; enableOverlapping turns it back on.
     */
    public static void disableOverlapping(RenderNode layer) {
        layer.setHasOverlappingRendering(false);
    }

    public static void applyClipToOutline(RenderNode target, boolean clipToOutline) {
        target.setClipToOutline(clipToOutline);
    }

    public static void applyClipToBounds(RenderNode layer, boolean clipToBounds) {
        layer.setClipToBounds(clipToBounds);
    }

    public static void enableOverlapping(RenderNode layer) {
        layer.setHasOverlappingRendering(true);
    }

    public static void applyScaleX(RenderNode layer, float scaleX) {
        layer.setScaleX(scaleX);
    }

    /**
     * Creates a new filter on every call.
     */
    public static BlendModeColorFilter createBlendFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * Returns the enum position of BlendMode.XOR, which depends on the order in which BlendMode
     * declares its values.
     */
    public static int getXorModeOrdinal() {
        return BlendMode.XOR.ordinal();
    }

    public static void applyScaleY(RenderNode child, float scaleY) {
        child.setScaleY(scaleY);
    }

    /**
     * Turns on a compositing layer drawn with the given paint; disableCompositingLayer passes the
     * paint together with false.
     */
    public static void applyCompositingLayer(RenderNode layer, Paint paint) {
        layer.setUseCompositingLayer(true, paint);
    }

    public static void disableCompositingLayer(RenderNode layer, Paint paint) {
        layer.setUseCompositingLayer(false, paint);
    }

    public static int getPlusModeOrdinal() {
        return BlendMode.PLUS.ordinal();
    }

    /**
     * Clears any pivot set through applyPivotX or applyPivotY.
     */
    public static void resetPivot(RenderNode layer) {
        layer.resetPivot();
    }
}
