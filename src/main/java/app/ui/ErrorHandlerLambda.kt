/*
 * Resumes the wrapped continuation with the Throwable it receives, as an exception.
 */
package app.ui

class ErrorHandlerLambda(val delegate: ScopedContinuation) : LambdaBase<Unit>(1),
        Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        delegate.resumeWithException(p1)
    }
}
