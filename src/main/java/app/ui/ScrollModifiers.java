package app.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** rememberScrollState and verticalScroll with its defaults, for written-out layout code. */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static ScrollState rememberState(int initial, Composer composer, int changed, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }

    public static Modifier scroll(Modifier modifier, ScrollState state, boolean enabled, FlingBehavior fling,
            boolean reverse, int defaults, Object marker) {
        // Defaults by bit: 2 enabled (true), 4 the fling behaviour (the library's), 8 reverse scrolling (false).
        return ScrollKt.verticalScroll(modifier, state, (defaults & 2) != 0 || enabled, (defaults & 4) != 0 ? null : fling,
                (defaults & 8) == 0 && reverse);
    }
}
