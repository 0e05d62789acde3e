package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/** Closes the current source-information marker, opens the next one and reads the remembered slot. */
public final class RememberSupport {
    private RememberSupport() {
    }

    public static Object markAndRemember(int key, Composer composer, Composer slots, String sourceInformation) {
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerStart(composer, key, sourceInformation);
        return slots.rememberedValue();
    }
}
