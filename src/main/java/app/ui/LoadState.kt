package app.ui

/**
 * Loading state.
 */
sealed class LoadState(val code: Int) {

    companion object {
        @JvmField
        val IDLE: LoadState = Idle()

        @JvmField
        val SCROLL: LoadState = Scroll()
    }
}
