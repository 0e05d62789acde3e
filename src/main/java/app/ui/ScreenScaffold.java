package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;

/**
 * A screen's frame under the name StartupActivity's written-out call gives it ({@code ScreenScaffold.build}): the
 * screens' scaffold {@link ScreenScaffoldKt#ScreenScaffold}, the same parameters in the same order.
 */
public final class ScreenScaffold {
    private ScreenScaffold() {
    }

    public static void build(boolean showTop, Object title, boolean showClose, Object onBack, Function0<?> onClose,
            boolean showBottom, boolean showProgress, Object topBar, Object bottomBar, Object snackbar, Object action,
            Object background, PaddingValues insets, ComposableLambda content, Composer composer, int changed,
            int changed1, int defaults) {
        ScreenScaffoldKt.ScreenScaffold(showTop, (String) title, showClose, onBack, onClose, showBottom, showProgress,
                topBar, bottomBar, snackbar, action, background, insets, content, composer, changed, changed1,
                defaults);
    }
}
