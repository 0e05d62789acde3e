package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme under the name StartupActivity's written-out call gives it ({@code StatusSurface.apply}):
 * {@link AppThemeKt#AppTheme}, the same parameters in the same order. (StatusSurface.kt, a span of the same name, is
 * another class.)
 */
public final class StatusSurface {
    private StatusSurface() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void apply(boolean dark, boolean dynamic, Function2 content, Composer composer, int changed,
            int defaults) {
        AppThemeKt.AppTheme(dark, dynamic, content, composer, changed, defaults);
    }
}
