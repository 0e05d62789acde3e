/*
 * Static pass-throughs to platform builders for window insets, font fallback chains, shortcuts and
 * window settings. Callers get a builder from a factory method here, such as
 * newWindowInsetsBuilder or newFontFamilyBuilder, then apply the setters to it, and then build it
 * themselves. The setters change the builder in place and return nothing. None of these methods
 * checks the API level, so callers must confirm the platform provides these classes before
 * calling.
 */
package app.ui;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

public abstract class ApiCompat2 {

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts from every value in the given insets, so later setters replace only
     * the inset types they name.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void noOp() {}

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily family) {
        builder.addCustomFallback(family);
    }

    /**
     * Names a system font family that the typeface uses after every custom fallback added with
     * addCustomFallback.
     */
    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String fallbackName) {
        builder.setSystemFallback(fallbackName);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void noOpCompat() {}

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Passing false stops the system from enforcing a contrast scrim behind a translucent
     * navigation bar on this window.
     */
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
