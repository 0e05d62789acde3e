package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** DisposableEffect(owner): the observer watches the owner's lifecycle while it stays in the composition. */
public final class DisposableEffects {
    private DisposableEffects() {
    }

    public static void register(LifecycleOwner owner, LifecycleEventObserver observer, Composer composer, int changed) {
        EffectsKt.DisposableEffect(owner, scope -> {
            owner.getLifecycle().addObserver(observer);
            return (DisposableEffectResult) () -> owner.getLifecycle().removeObserver(observer);
        }, composer, changed & 14);
    }
}
