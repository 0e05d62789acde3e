package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The event details' content as the details screen's written-out Compose code calls it (explicit Composer). */
public final class HistoryDetailsContentKt {
    private HistoryDetailsContentKt() {
    }

    public static void HistoryDetailsContent(String details, Modifier modifier, Composer composer, int changed,
            int defaults) {
        HistoryDetailsBodyKt.HistoryDetailsBody(details, modifier, composer, 0);
    }
}
