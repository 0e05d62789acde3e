package app.ui;

import android.view.inputmethod.EditorInfo;

public class StylusHandwritingHelper2 {
    public static void setEnabled(EditorInfo info, boolean enabled) {
        info.setStylusHandwritingEnabled(enabled);
    }

    public static boolean isEnabled(EditorInfo info) {
        return info.isStylusHandwritingEnabled();
    }
}
