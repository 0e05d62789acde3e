/*
 * Forwards recording, reading, limiting and clearing of composition errors to a shared tracker,
 * which holds the error state. Readers get cause and recoverable pairs, and
 * currentCompositionErrors keeps only causes that are Exception instances, dropping any other
 * Throwable.
 */
package app.ui

@Deprecated("currentCompositionErrors only reports errors that extend from Exception. This method is unsupported outside of Compose runtime tests. Internally, getCurrentCompositionErrors should be used instead.")
fun currentCompositionErrors(): List<Pair<Exception, Boolean>> =
    getCurrentCompositionErrors().mapNotNull { (cause, recoverable) ->
        (cause as? Exception)?.let {
            it to recoverable
        }
    }

fun recordCompositionError(error: Any) = tracker.recordError(error)

fun getCurrentCompositionErrors(): List<Pair<Throwable, Boolean>> =
    tracker.currentErrors().map { it.cause to it.recoverable }

fun setErrorLimit(limit: Int) = tracker.setErrorLimit(limit)

fun clearCompositionErrors() = tracker.clearErrors()
