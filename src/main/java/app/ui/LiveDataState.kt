package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/** [data]'s value as a State, observed while the composition's lifecycle owner is started (LiveDataStates). */
@Composable
fun <T> observedState(data: LiveData<T>): State<T?> {
    val owner = LocalLifecycleOwner.current
    val state = remember(data) { mutableStateOf(data.value) }
    DisposableEffect(data, owner) {
        val observer = Observer<T> { state.value = it }
        data.observe(owner, observer)
        onDispose { data.removeObserver(observer) }
    }
    return state
}
