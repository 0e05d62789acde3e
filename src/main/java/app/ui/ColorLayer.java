/*
 * Fills a layer with a keyframe-animated color and an optional color filter, and draws through
 * BaseLayer. The color keyframe is registered with the owning animation and reports updates to
 * this layer. addValueCallback can redirect the color to a callback, or install, replace or clear
 * a constant filter.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class ColorLayer extends BaseLayer {
    public final Animation2 parentLayer;
    public final String name;
    public final boolean hidden;
    public final Keyframe2<Integer, Integer> colorKeyframe;
    public Keyframe2<ColorFilter, ColorFilter> colorFilterKeyframe;

    public ColorLayer(
            final LookupSource lookup, Animation2 animation, LayerParams layerParams) {
        super(lookup, animation, layerParams.getPosition().createAnimation(),
                layerParams.getScale().createScaleAnimation(), layerParams.getLayerType(),
                layerParams.getMatteType(), layerParams.getInFrame(), layerParams.getOutFrame(),
                layerParams.getTimeStretch());
        this.parentLayer = animation;
        this.name = layerParams.getName();
        this.hidden = layerParams.isHidden();
        this.colorKeyframe = layerParams.getColor().createCallback();
        this.colorKeyframe.addUpdateListener(this);
        animation.addAnimation(this.colorKeyframe);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i, ShadowStyle shadowStyle) {
        if (hidden) {
            return;
        }
        // Expects the color keyframe to be a ColorKeyframe; any other Keyframe2 type throws
        // ClassCastException here.
        paint.setColor(((ColorKeyframe) colorKeyframe).getIntValue());
        Keyframe2<ColorFilter, ColorFilter> animation = colorFilterKeyframe;
        if (animation != null) {
            paint.setColorFilter(animation.getValue());
        }
        super.drawLayer(canvas, matrix, i, shadowStyle);
    }

    @Override
    public <T> void addValueCallback(T obj, ObservableValue<T> observableValue) {
        super.addValueCallback(obj, observableValue);
        // Properties are matched by identity, so only the ColorProperties constants themselves are
        // recognized.
        if (obj == ColorProperties.COLOR) {
            colorKeyframe.setValueCallback((ObservableValue<Integer>) observableValue);
        } else if (obj == ColorProperties.COLOR_FILTER) {
            // Any earlier filter keyframe is detached from the animation before it is replaced; a
            // null callback only clears it.
            Keyframe2<ColorFilter, ColorFilter> existing = colorFilterKeyframe;
            if (existing != null) {
                parentLayer.removeAnimation(existing);
            }
            if (observableValue == null) {
                colorFilterKeyframe = null;
                return;
            }
            Keyframe2<ColorFilter, ColorFilter> newFilter =
                    new ConstantKeyframe<ColorFilter, ColorFilter>((ObservableValue<ColorFilter>) observableValue);
            this.colorFilterKeyframe = newFilter;
            newFilter.addUpdateListener(this);
            parentLayer.addAnimation(colorKeyframe);
        }
    }
}
