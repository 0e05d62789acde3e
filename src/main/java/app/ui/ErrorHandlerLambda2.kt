/*
 * Rethrows any error, turning NoSuchLineException into a RetryException instead.
 */
package app.ui

suspend fun handleError(arg1: FlowCollector<Any?>, e: Throwable): Nothing {
    if (e is NoSuchLineException) throw RetryException()
    throw e
}
