package app.ui

/** The selfie order-expired screen, as its fragment's button reaches it. */
interface OrderExpiredListener {
    fun onRetry()
}
