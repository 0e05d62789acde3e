/*
 * Supplies theme-based tinting for drawables picked by resource id: color filters applied in
 * place, color state lists for tint, and layered drawables built from other drawables. Each method
 * tests the id against single ids or the id arrays below in a fixed order, so an id in several
 * groups gets the first match. createDrawable builds three-layer drawables tagged with background,
 * secondaryProgress and progress ids. applyTint then looks up those ids to color each layer.
 * Colors come from theme attributes through ThemeColors, and filters from PorterDuffHelper.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class DrawableTintHelper implements DrawableTintHook {
    /**
     * tintDrawable filters ids in this array with colorControlNormal. The other arrays group ids
     * the same way for their own branches.
     */
    public final int[] alphaIds = {
            IdResources.resIdAlpha1,
            IdResources.resIdAlpha2,
            IdResources.resIdAlpha3,
    };
    /**
     * getTintList gives ids in this array the colorControlNormal state list.
     */
    public final int[] colorControlIds = {
            IdResources.resIdColorControl1,
            IdResources.resIdColorControl2,
            IdResources.resIdColorControl3,
            IdResources.resIdColorControl4,
            IdResources.resIdColorControl5,
            IdResources.resIdColorControl6,
            IdResources.resIdColorControl7
    };
    /**
     * tintDrawable filters ids in this array with colorControlActivated.
     */
    public final int[] borderIds = {
            IdResources.resIdBorder1,
            IdResources.resIdBorder2,
            IdResources.resIdBorder3,
            IdResources.resIdBorder4,
            IdResources.resIdBorder5,
            IdResources.resIdBorder6,
            IdResources.resIdBorder7,
    };
    /**
     * Ids filtered with the theme background color using MULTIPLY.
     */
    public final int[] checkableIds = {
            IdResources.resIdEdit1,
            IdResources.resIdEdit2,
            IdResources.resIdEdit3
    };
    /**
     * getTintList maps ids in this array to the drawableSwitch color list.
     */
    public final int[] seekbarIds = {
            IdResources.resIdSeek1,
            IdResources.resIdSeek2
    };
    /**
     * getTintList maps ids in this array to the drawableSeekbar color list.
     */
    public final int[] buttonIds = {
            IdResources.resIdButtonTint1,
            IdResources.resIdButtonTint2,
            IdResources.resIdAccent,
            IdResources.resIdButtonExtra
    };

    @Override
    public PorterDuff.Mode getTintMode(int resId) {
        // Only the button id gets an explicit MULTIPLY mode. Every other id returns null.
        if (resId == IdResources.resIdButton) {
            return PorterDuff.Mode.MULTIPLY;
        }
        return null;
    }

    @Override
    public boolean tintDrawable(Context context, int resId, Drawable drawable) {
        // The mode starts at PorterDuffHelper's default, and only the checkable branch overrides
        // it. An alpha of -1 means the drawable's alpha is left unchanged.
        PorterDuff.Mode mode = PorterDuffHelper.getDefaultMode();
        int attr = 0;
        int alpha = -1;
        boolean tint = false;
        if (arrayContains(alphaIds, resId)) {
            attr = ResourceIds13.attrColorControlNormal;
            tint = true;
        } else if (arrayContains(borderIds, resId)) {
            attr = ResourceIds13.attrColorControlActivated;
            tint = true;
        } else if (arrayContains(checkableIds, resId)) {
            attr = android.R.attr.colorBackground;
            mode = PorterDuff.Mode.MULTIPLY;
            tint = true;
        } else if (resId == IdResources.resIdSwitch) {
            attr = android.R.attr.colorForeground;
            // 255 * 0.16 = 40.8, which rounds to 41.
            alpha = Math.round(255 * 0.16F);
            tint = true;
        } else if (resId == IdResources.resIdFilter) {
            attr = android.R.attr.colorBackground;
            tint = true;
        }

        if (tint) {
            // mutate gives the drawable its own state, so the filter and alpha do not spread to
            // other drawables loaded from the same resource.
            Drawable mutated = drawable.mutate();
            int color = ThemeColors.getThemeAttrValue(context, attr);
            ColorFilter colorFilter = PorterDuffHelper.getPorterDuffColorFilter(color, mode);
            mutated.setColorFilter(colorFilter);
            if (alpha != -1) {
                mutated.setAlpha(alpha);
            }
            return true;
        }

        // Unmatched ids leave the drawable untouched and report false.
        return false;
    }

    @Override
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == IdResources.resIdEditText) {
            return DrawableResources.getColorStateList(context, ResourceIds26.drawableEditText);
        } else if (resId == IdResources.resIdRadio) {
            return DrawableResources.getColorStateList(context, ResourceIds26.drawableRadio);
        } else if (resId == IdResources.resIdButton) {
            return createButtonColorStateList(context);
        } else if (resId == IdResources.resIdCheckbox) {
            return createSwitchColorStateList(context);
        } else if (resId == IdResources.resIdDefault) {
            return createDefaultColorStateList(context);
        } else if (resId == IdResources.resIdAccentControl) {
            return createColorControlList(context);
        } else if (resId != IdResources.resIdTintA && resId != IdResources.resIdTintB) {
            if (arrayContains(colorControlIds, resId)) {
                return ThemeColors.getThemeColorStateList(context, ResourceIds13.attrColorControlNormal);
            } else if (arrayContains(seekbarIds, resId)) {
                return DrawableResources.getColorStateList(context, ResourceIds26.drawableSwitch);
            } else if (arrayContains(buttonIds, resId)) {
                return DrawableResources.getColorStateList(context, ResourceIds26.drawableSeekbar);
            } else {
                return resId == IdResources.resIdRatingBar ? DrawableResources.getColorStateList(context, ResourceIds26.drawableRatingBar) : null;
            }
        } else {
            return DrawableResources.getColorStateList(context, ResourceIds26.drawableToolbar);
        }
    }

    @Override
    public Drawable createDrawable(DrawableManager drawableManager, Context context,
                                   int resId) {
        // LayerDrawable draws its first entry underneath, so the Edit2 drawable sits below
        // Border3.
        if (resId == IdResources.resIdCheckboxFrame) {
            Drawable layer1 = drawableManager.getDrawable(context, IdResources.resIdEdit2);
            Drawable layer2 = drawableManager.getDrawable(context, IdResources.resIdBorder3);
            return new LayerDrawable(new Drawable[] {layer1, layer2});
        } else if (resId == IdResources.resIdSlider) {
            // Slider, switch track and switch thumb each get a three-layer drawable sized by a
            // different dimension. Other ids get null.
            return createLayerDrawable(drawableManager, context, DimenRes3.dimenSwitchSize);
        } else if (resId == IdResources.resIdSwitchTrack) {
            return createLayerDrawable(drawableManager, context, DimenRes3.dimenSliderSize);
        } else {
            return resId == IdResources.resIdSwitchThumb ? createLayerDrawable(drawableManager, context, DimenRes3.dimenCheckboxSize) : null;
        }
    }

    @Override
    public boolean applyTint(Context context, int resId, Drawable drawable) {
        // The drawable must be a LayerDrawable holding all three layer ids, as those from
        // createLayerDrawable do. A wrong type fails the cast, and a missing layer is passed to
        // applyFilter as null.
        if (resId == IdResources.resIdProgress) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            // For progress, the track and secondary layers take colorControlNormal and the filled
            // layer takes colorControlActivated.
            applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.background), ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorControlNormal), PorterDuffHelper.getDefaultMode());
            applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorControlNormal), PorterDuffHelper.getDefaultMode());
            applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorControlActivated), PorterDuffHelper.getDefaultMode());
            return true;
        } else if (resId == IdResources.resIdSlider || resId == IdResources.resIdSwitchTrack || resId == IdResources.resIdSwitchThumb) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            // Here the background uses getThemeAttrColor rather than getThemeAttrValue, and the
            // secondary layer is colored the same as the progress layer.
            applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.background), ThemeColors.getThemeAttrColor(context, ResourceIds13.attrColorControlNormal), PorterDuffHelper.getDefaultMode());
            applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorControlActivated), PorterDuffHelper.getDefaultMode());
            applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorControlActivated), PorterDuffHelper.getDefaultMode());
            return true;
        } else {
            return false;
        }
    }

    /**
     * A linear scan, so an empty array returns false.
     */
    private boolean arrayContains(int[] ids, int id) {
        int[] array = ids;
        int length = ids.length;

        for(int index = 0; index < length; ++index) {
            int value = array[index];
            if (value == id) {
                return true;
            }
        }

        return false;
    }

    private LayerDrawable createLayerDrawable(DrawableManager drawableManager, Context context, int dimenId) {
        // The dimension is converted to whole pixels, and every layer is a size-by-size square.
        int size = context.getResources().getDimensionPixelSize(dimenId);
        Drawable source = drawableManager.getDrawable(context, IdResources.resIdBitmap1);
        Drawable secondarySource = drawableManager.getDrawable(context, IdResources.resIdBitmap2);
        BitmapDrawable background;
        BitmapDrawable progress;
        // A bitmap drawable of exactly that size is reused as is. Any other drawable is drawn onto
        // a new ARGB_8888 bitmap of that size, which also resets its bounds.
        if (source instanceof BitmapDrawable && source.getIntrinsicWidth() == size && source.getIntrinsicHeight() == size) {
            background = (BitmapDrawable)source;
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            source.setBounds(0, 0, size, size);
            source.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }

        // Only the progress layer repeats horizontally, so its image tiles across the layer's
        // width instead of stretching.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondary;
        if (secondarySource instanceof BitmapDrawable && secondarySource.getIntrinsicWidth() == size && secondarySource.getIntrinsicHeight() == size) {
            secondary = (BitmapDrawable)secondarySource;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            secondarySource.setBounds(0, 0, size, size);
            secondarySource.draw(canvas);
            secondary = new BitmapDrawable(bitmap);
        }

        // Array order sets drawing order, background first. The ids set on indices 0 to 2 are what
        // applyTint looks up.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondary, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    private void applyFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        // A null mode falls back to the default, so callers may pass null.
        if (mode == null) {
            mode = PorterDuffHelper.getDefaultMode();
        }

        drawable = drawable.mutate();
        ColorFilter colorFilter = PorterDuffHelper.getPorterDuffColorFilter(color, mode);
        drawable.setColorFilter(colorFilter);
    }

    /**
     * ColorStateList uses the first entry whose states match, so disabled and focused are listed
     * before the default entry.
     */
    private ColorStateList createButtonColorStateList(Context context) {
        byte count = 3;
        int[][] states = new int[count][];
        int[] colors = new int[count];
        ColorStateList baseList = ThemeColors.getThemeColorStateList(context, ResourceIds13.attrButtonTint);
        // A stateful theme list supplies the disabled and default colors itself, with 0 if it has
        // no disabled color. Otherwise both come from the buttonTint attribute, the disabled one
        // through getThemeAttrColor.
        if (baseList != null && baseList.isStateful()) {
            states[0] = ThemeColors.stateDisabled;
            colors[0] = baseList.getColorForState(states[0], 0);
            states[1] = ThemeColors.stateFocused;
            colors[1] = ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorControlActivated);
            states[2] = ThemeColors.stateDefault;
            colors[2] = baseList.getDefaultColor();
        } else {
            states[0] = ThemeColors.stateDisabled;
            colors[0] = ThemeColors.getThemeAttrColor(context, ResourceIds13.attrButtonTint);
            states[1] = ThemeColors.stateFocused;
            colors[1] = ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorControlActivated);
            states[2] = ThemeColors.stateDefault;
            colors[2] = ThemeColors.getThemeAttrValue(context, ResourceIds13.attrButtonTint);
        }

        return new ColorStateList(states, colors);
    }

    private ColorStateList createSwitchColorStateList(Context context) {
        int baseColor = ThemeColors.getThemeAttrValue(context, ResourceIds13.attrSwitchThumb);
        return this.createColorStateList(context, baseColor);
    }

    /**
     * There are four entries in match order: disabled, enabled, pressed, default. Enabled and
     * pressed share the base color combined with the theme alpha attribute by
     * ColorMixer.withAlpha. The disabled color comes from the switchThumb attribute whatever
     * baseColor is.
     */
    private ColorStateList createColorStateList(Context context, int baseColor) {
        byte count = 4;
        int[][] states = new int[count][];
        int[] colors = new int[count];
        int alphaColor = ThemeColors.getThemeAttrValue(context, ResourceIds13.attrAlpha);
        int disabledColor = ThemeColors.getThemeAttrColor(context, ResourceIds13.attrSwitchThumb);
        states[0] = ThemeColors.stateDisabled;
        colors[0] = disabledColor;
        states[1] = ThemeColors.stateEnabled;
        colors[1] = ColorMixer.withAlpha(alphaColor, baseColor);
        states[2] = ThemeColors.statePressed;
        colors[2] = ColorMixer.withAlpha(alphaColor, baseColor);
        states[3] = ThemeColors.stateDefault;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    private ColorStateList createDefaultColorStateList(Context context) {
        // With base color 0, the default entry is 0 and the enabled and pressed entries are
        // withAlpha applied to 0.
        return this.createColorStateList(context, 0);
    }

    private ColorStateList createColorControlList(Context context) {
        int baseColor = ThemeColors.getThemeAttrValue(context, ResourceIds13.attrColorAccent);
        return this.createColorStateList(context, baseColor);
    }
}
