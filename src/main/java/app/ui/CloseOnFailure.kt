/*
 * Callback on completion with an optional Throwable: a non-null cause is offered, wrapped in
 * Deferred2, through closeable.unused(), and then close runs only while closeState() reports
 * active.
 */
package app.ui

class CloseOnFailure(val closeable: SeedSource3) : LambdaBase<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        closeFailure(p1)
    }

    fun closeFailure(cause: Throwable?) {
        if (cause != null) {
            closeable.unused().offerClose(Deferred2(cause))
        }
        if (closeable.closeState().isActive()) {
            closeable.close().close()
        }
    }
}
