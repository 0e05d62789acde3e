package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme as written-out Compose code calls it (Composer and flags passed on). The theme file AppThemeKt.kt
 * is out of the build (README): BaseAppTheme stands in; defaults bit 1: the system's dark setting.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppThemeKt {
    private AppThemeKt() {
    }

    public static void AppTheme(boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer,
            int changed, int defaults) {
        BaseAppThemeKt.BaseAppTheme((defaults & 1) != 0 ? null : darkTheme, content, composer, 0);
    }
}
