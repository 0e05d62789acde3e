package support;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets a screen's Compose content (setContent) from a composable lambda object. */
public final class ContentHost {
    private ContentHost() {
    }

    @SuppressWarnings("unchecked")
    public static void setContent(ComponentActivity activity, Function2<? super Composer, ? super Integer, ?> content) {
        ComponentActivityKt.setContent(activity, null, (Function2<? super Composer, ? super Integer, Unit>) content);
    }
}
