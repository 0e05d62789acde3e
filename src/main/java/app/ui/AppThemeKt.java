package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme as written-out Compose code calls it (Composer and flags passed on): the theme in AppThemeKt.kt
 * (its JVM class AppThemes), which Kotlin source cannot call with a Composer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppThemeKt {
    private AppThemeKt() {
    }

    public static void AppTheme(boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer,
            int changed, int defaults) {
        AppThemes.AppTheme(darkTheme, dynamicColor, content, composer, changed, defaults);
    }
}
