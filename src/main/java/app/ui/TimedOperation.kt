package app.ui

internal interface TimedOperation {
    val timeoutMillis: Long

    fun withTimeoutMillis(millis: Long): TimedOperation

    fun withRetryDelay(millis: Long): TimedOperation

    val isCancelled: Boolean

    fun run(command: Int, vararg args: Any?): Any?

    fun isFinished(): Boolean
}
