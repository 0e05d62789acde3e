package app.ui;

import androidx.compose.runtime.CompositionLocal;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** The composition local that holds the LifecycleOwner (LocalLifecycleOwner). */
public final class LifecycleLocals {
    private LifecycleLocals() {
    }

    public static CompositionLocal<LifecycleOwner> localOwner() {
        return LocalLifecycleOwnerKt.getLocalLifecycleOwner();
    }
}
