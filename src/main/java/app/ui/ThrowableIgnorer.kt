package app.ui

/**
 * A function object that accepts any Throwable and discards it without logging or rethrowing.
 */
object ThrowableIgnorer : SingleArgFunction<Throwable, Unit> {
    /**
     * Ignores the given [throwable].
     */
    fun ignoreThrowable(throwable: Throwable) {
    }

    override fun invoke(throwable: Throwable) {
        ignoreThrowable(throwable)
    }
}
