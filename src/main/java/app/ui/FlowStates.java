package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** collectAsStateWithLifecycle for hand-written Compose code (explicit Composer, changed and default masks). */
public final class FlowStates {
    private FlowStates() {
    }

    public static <T> State<T> collectWithLifecycle(StateFlow<? extends T> flow, LifecycleOwner owner,
            Lifecycle.State minActiveState, CoroutineContext context, Composer composer, int changed, int defaults) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, owner, minActiveState, context, composer, changed, defaults);
    }
}
