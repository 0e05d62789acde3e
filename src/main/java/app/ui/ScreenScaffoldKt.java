package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The screens' scaffold as written-out Compose code calls it (explicit Composer and flags): a top bar with the title
 * and a back button when the leading flag asks for it, and the content. Of its options only that flag, the title,
 * back action and content padding are used.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScreenScaffoldKt {
    private ScreenScaffoldKt() {
    }

    public static void ScreenScaffold(boolean showTopBar, String title, boolean showBack, Object actions,
            Function0 onBack, boolean flag1, boolean flag2, Object arg1, Object arg2, Object arg3, Object arg4,
            Object arg5, PaddingValues contentPadding, Function3 content, Composer composer, int changed,
            int changed1, int defaults) {
        ScreenScaffoldContentKt.ScreenScaffoldContent(showTopBar, title, onBack, contentPadding, content, composer, 0);
    }
}
