package app.ui

interface Continuation2<in T> {
    /**
     * Context of the coroutine that corresponds to this continuation.
     */
    val context: CaptureTarget

    /**
     * Resumes the execution of the corresponding coroutine with the given result.
     */
    fun resumeWith(result: Any?)
}
