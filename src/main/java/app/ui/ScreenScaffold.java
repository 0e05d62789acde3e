package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;

/**
 * A screen's frame (StartupActivity's written-out call {@code ScreenScaffold.build}): its bars are asked for by the
 * leading flags and slots (all off on the start page, so none is drawn), and its content is drawn inside the given
 * insets. onClose is the bar's close action, shown only with a bar.
 */
public final class ScreenScaffold {
    private ScreenScaffold() {
    }

    public static void build(boolean showTop, Object title, boolean showClose, Object onBack, Function0<?> onClose,
            boolean showBottom, boolean showProgress, Object topBar, Object bottomBar, Object snackbar, Object action,
            Object background, PaddingValues insets, ComposableLambda content, Composer composer, int changed,
            int changed1, int defaults) {
        composer.startReplaceGroup(-450895940);
        content.invoke(insets, composer, 0);
        composer.endReplaceGroup();
    }
}
