package app.ui

/**
 * Runs the factory of an [AbstractRef] and returns its result.
 */
interface Runner {
    fun <T> run(ref: AbstractRef<T>): T
}
