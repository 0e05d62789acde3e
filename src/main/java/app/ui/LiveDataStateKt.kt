/*
 * Exposes a LiveData as Compose state. The state is created once and seeded from the LiveData. An
 * observer object is remembered per LiveData and lifecycle owner and is handed to a disposable
 * effect.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData

@Composable
fun <T> LiveData<T>.rememberLiveState(): ValueProvider3<T?> = rememberLiveStateWith(value)

@Composable
fun <R, T : R> LiveData<T>.rememberLiveStateWith(default: R): ValueProvider3<R> {
    val liveData = this
    val lifecycleOwner = ParamMap8.provider.current
    // isInitialized separates "never set" from "set to null". The default is used only when
    // nothing has been set yet.
    val state = remember { createState(if (liveData.isInitialized) liveData.value else default) }
    // Keyed on both inputs, so a new LiveData or lifecycle owner gets a fresh subscription.
    val observer = remember(liveData, lifecycleOwner) { LiveDataSubscription(liveData, lifecycleOwner, state) }
    DisposableEffectResult(liveData, lifecycleOwner, observer)
    return state
}
