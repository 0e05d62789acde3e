package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LiveData;

/** observeAsState for hand-written Compose code (explicit Composer): the LiveData's value as a Compose State. */
public final class LiveDataStates {
    private LiveDataStates() {
    }

    public static <T> State<T> observeAsState(LiveData<T> data, Composer composer, int changed) {
        return LiveDataStateKt.observedState(data, composer, changed);
    }
}
