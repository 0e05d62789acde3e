package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/** The layout node's Updater (compiled, it is the Composer itself), for written-out layout code. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class UpdaterScope {
    private UpdaterScope() {
    }

    public static Composer wrap(Composer composer) {
        return composer;
    }

    /** Updater.set: applies the value to the node when inserting or when it changed. */
    public static void set(Composer updater, Object value, Function2 setter) {
        if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), value)) {
            updater.updateRememberedValue(value);
            updater.apply(value, setter);
        }
    }

    public static void setModifier(Composer updater, Modifier modifier, Function2 setter) {
        set(updater, modifier, setter);
    }
}
