package support;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** A composable lambda made outside a composition (composableLambdaInstance), e.g. a screen's content. */
public final class ComposeLambdas {
    private ComposeLambdas() {
    }

    public static ComposableLambda create(int key, boolean tracked, Object block) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
