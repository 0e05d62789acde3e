/*
 * Throwable handler that ignores every value it receives, including null.
 */
package app.ui

object NoOpThrowableHandler : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
    }
}
