package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/**
 * Library composables that hand-written Compose code calls with an explicit Composer (Kotlin source cannot).
 */
public final class ComposerHelper {
    private ComposerHelper() {
    }

    /** LaunchedEffect(key) { block }: runs the block in the composition's scope, again when the key changes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void effect(Object key, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }
}
