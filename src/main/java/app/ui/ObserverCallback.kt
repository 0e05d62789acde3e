package app.ui

/** What the ID card activation complete page's buttons tell its screen: ready (the first), cancel (the second). */
interface ObserverCallback {
    fun onReady()

    fun onCancel()
}
