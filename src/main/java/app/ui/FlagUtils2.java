package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed flags a restart entry passes on (updateChangedFlags). */
public final class FlagUtils2 {
    private FlagUtils2() {
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
