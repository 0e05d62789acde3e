package app.ui

import com.weltatro.cava.ThrowableInt
import java.util.concurrent.CompletionStage

// Awaits the stage and hands back the caught error instead of rethrowing it.
suspend fun <T> CompletionStage<T>.tryAwait(): Any? {
    return try {
        AwaitUtils.await(this)
    } catch (t: ThrowableInt) {
        t
    }
}
