package app.ui

import com.weltatro.cava.ThrowableInt
import java.util.concurrent.CompletionStage
import kotlinx.coroutines.future.await

// Awaits the stage and hands back the caught error instead of rethrowing it.
suspend fun <T> tryAwait(stage: CompletionStage<T>): Any? {
    return try {
        stage.await()
    } catch (t: ThrowableInt) {
        t
    }
}
