package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

/**
 * A screen's content insets for a {@link ContentStyle}, remembered in the composition (StartupActivity's
 * written-out call {@code ContentDefaults.remember}). ContentDefaults.kt, a file of the same JVM name, stays out.
 */
public final class ContentDefaults {
    private ContentDefaults() {
    }

    public static PaddingValues remember(ContentStyle style, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = style.insets();
            composer.updateRememberedValue(value);
        }
        return (PaddingValues) value;
    }
}
