package app.ui

class RetryPolicy(
    val initialDelay: Long,
    val maxDelay: Long,
    val enabled: Boolean,
    val verbose: Boolean
) {

    companion object {
        const val INITIAL_ATTEMPT = 0
    }
}
