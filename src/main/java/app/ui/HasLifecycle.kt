package app.ui

/**
 * Has a single method, so a lambda can supply the LiveDataHolder that getLifecycle returns.
 */
fun interface HasLifecycle {
    fun getLifecycle(): LiveDataHolder
}
