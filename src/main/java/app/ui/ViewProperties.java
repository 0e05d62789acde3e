/*
 * Holds a view's color, size, draw mode, enabled flag, background, translation, elevation and
 * scale, and reports changes to at most one listener. The public static setters each call a
 * private apply method. That method stores the value and notifies the listener only when the value
 * differs, except for background, which notifies on every call. Color and size start at UNSET.
 * While a listener is set, a second non-null one throws IllegalStateException; passing null
 * detaches it.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

public class ViewProperties {
    /**
     * As a color int, -1 is opaque white (0xFFFFFFFF), so setting that color before any other
     * triggers no callback.
     */
    public static final int UNSET = -1;

    public ViewPropertiesListener listener;

    public int color = UNSET;

    public int sizeValue = UNSET;

    /**
     * Compared with equals in applyMode, so an equal but distinct mode object does not notify.
     */
    public DrawMode mode = DrawMode.DEFAULT;

    /**
     * Starts false, so setEnabled(false) on a new instance does not notify.
     */
    public boolean enabled = false;

    public Drawable background = null;

    public float translation = 0;

    public float elevation = 0;

    /**
     * Starts at 1, so setScale(1) on a new instance does not notify.
     */
    public float scale = 1;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Passing null always succeeds, so a listener can be replaced by clearing it first and then
     * setting the new one.
     */
    public void setListener(ViewPropertiesListener listener) {
        // a second non-null listener is rejected
        if (this.listener != null && listener != null) {
            short key = (short) (MessageSeed.value() ^ 0x51b0);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                decoded[length] = codec.fromCode((key ^ length) + codec.toCode(codePoint));
                length++;
            }
            String message = new String(decoded, 0, length);
            throw new IllegalStateException(message);
        }
        // The listener is stored without being called, so it only hears about later changes.
        this.listener = listener;
    }

    public @Px int getSizeValue() {
        return sizeValue;
    }

    public @Px float getElevation() {
        return elevation;
    }

    public DrawMode getMode() {
        return mode;
    }

    public @Nullable Drawable getBackground() {
        return background;
    }

    public float getTranslation() {
        return translation;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    public float getScale() {
        return scale;
    }

    private void applyColor(@ColorInt int color) {
        // The field is updated before the callback, so a listener that reads getColor sees the new
        // value.
        if (this.color != color) {
            this.color = color;
            if (listener != null)
                listener.onColorChanged(color);
        }
    }

    private void applySizeValue(@Px int sizeValue) {
        if (this.sizeValue != sizeValue) {
            this.sizeValue = sizeValue;
            if (listener != null)
                listener.onSizeValueChanged(sizeValue);
        }
    }

    private void applyMode(DrawMode mode) {
        if (!this.mode.equals(mode)) {
            this.mode = mode;
            if (listener != null)
                listener.onModeChanged(mode);
        }
    }

    private void applyEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (listener != null)
                listener.onEnabledChanged(enabled);
        }
    }

    private void applyBackground(@Nullable Drawable background) {
        // No equality check here, so setting the same drawable again still calls
        // onBackgroundChanged.
        this.background = background;
        if (listener != null)
            listener.onBackgroundChanged(background);
    }

    private void applyTranslation(@Px float translation) {
        // The float != test treats NaN as always different, so NaN notifies on every call, while
        // 0.0 and -0.0 count as equal and do not.
        if (this.translation != translation) {
            this.translation = translation;
            if (listener != null)
                listener.onTranslationChanged(translation);
        }
    }

    private void applyElevation(@Px float elevation) {
        if (this.elevation != elevation) {
            this.elevation = elevation;
            if (listener != null)
                listener.onElevationChanged(elevation);
        }
    }

    private void applyScale(float scale) {
        if (this.scale != scale) {
            this.scale = scale;
            if (listener != null)
                listener.onScaleChanged(scale);
        }
    }

    /**
     * The static setters are the only public way to change these fields through the apply methods;
     * the instance must be non-null.
     */
    public static void setEnabled(ViewProperties instance, boolean enabled) {
        instance.applyEnabled(enabled);
    }

    public static void setBackground(ViewProperties instance, @Nullable Drawable background) {
        instance.applyBackground(background);
    }

    public static void setMode(ViewProperties instance, DrawMode mode) {
        instance.applyMode(mode);
    }

    public static void setTranslation(ViewProperties instance, @Px float translation) {
        instance.applyTranslation(translation);
    }

    public static void setElevation(ViewProperties instance, @Px float elevation) {
        instance.applyElevation(elevation);
    }

    public static void setScale(ViewProperties instance, float scale) {
        instance.applyScale(scale);
    }

    /**
     * Reads the field directly, giving the same value as the instance getter.
     */
    @ColorInt
    public static int getColor(ViewProperties instance) {
        return instance.color;
    }

    public static @Px int getSizeValue(ViewProperties instance) {
        return instance.sizeValue;
    }

    public static void setColor(ViewProperties instance, @ColorInt int color) {
        instance.applyColor(color);
    }

    /**
     * A size equal to the stored one, including UNSET on a new instance, triggers no callback.
     */
    public static void setSizeValue(ViewProperties instance, @Px int sizeValue) {
        instance.applySizeValue(sizeValue);
    }
}
