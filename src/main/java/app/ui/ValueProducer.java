package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Reads the current Configuration (LocalConfiguration) inside its source-information marker. This name's
 * function-interface form (ValueProducer.kt) is out of the build; its members join this interface when it comes in.
 */
public interface ValueProducer {
    static Object read(int key, Composer composer, Composer slots, String sourceInformation) {
        ComposerKt.sourceInformationMarkerStart(composer, key, sourceInformation);
        Object value = slots.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        ComposerKt.sourceInformationMarkerEnd(composer);
        return value;
    }
}
