package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Keeps the observer registered with the owner's lifecycle while this is in composition.
@Composable
fun ObserveLifecycle(lifecycleOwner: LifecycleOwner, observer: LifecycleObserver) {
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
