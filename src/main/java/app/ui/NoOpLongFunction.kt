/*
 * Casts each argument to Number, takes its Long and then does nothing.
 */
package app.ui

internal object NoOpLongFunction : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            accept((p1 as Number).toLong())
        }

        fun accept(value: Long): Unit { return Unit }
    }
