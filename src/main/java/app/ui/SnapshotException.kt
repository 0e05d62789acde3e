/*
 * A runtime exception that carries a KeyedContext, reports it as its message and excludes it from
 * serialization.
 */
package app.ui

class SnapshotException(@Transient val context: KeyedContext) : RuntimeException() {
    /**
     * Skips stack capture and leaves an empty trace.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }

    override fun getLocalizedMessage(): String {
        return context.toString()
    }
}
