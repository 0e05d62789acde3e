package app.ui

/** The compiled coroutine blocks' check of the result they are resumed with ([ContinuationBase]). */
object ResultChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        (result as? Result<*>)?.getOrThrow()
    }
}
