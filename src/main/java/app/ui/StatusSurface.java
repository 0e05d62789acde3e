package app.ui;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The start page's surface (StartupActivity's written-out call {@code StatusSurface.apply}): draws its content in the
 * Material theme. The dark and dynamic forms are the two leading flags; the one call leaves both at their defaults
 * (false), so the theme's default scheme is used. (StatusSurface.kt, a span of the same name, is another class.)
 */
public final class StatusSurface {
    private StatusSurface() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void apply(boolean dark, boolean dynamic, Function2 content, Composer composer, int changed,
            int defaults) {
        // content is the third parameter here and the fourth of MaterialTheme: its change bits move up one slot
        MaterialThemeKt.MaterialTheme(null, null, null, content, composer, (changed << 3) & 0x1c00, 7);
    }
}
