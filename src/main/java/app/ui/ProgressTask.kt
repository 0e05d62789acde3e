package app.ui

/** A task whose progress (percent) the account reports. */
interface ProgressTask {
    fun cancel()
    fun getProgress(): Int
}
