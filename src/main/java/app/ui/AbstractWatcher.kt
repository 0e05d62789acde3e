package app.ui

import androidx.lifecycle.LiveData

/**
 * An abstract watcher that can be checked, observed and stopped.
 *
 * @param delegate The delegate being managed.
 */
abstract class AbstractWatcher(
    /** The delegate being managed. */
    val delegate: OrientationEnum,
) {

    companion object {
        const val ZERO = 0
    }

    /** Observe the active state. */
    abstract fun observeActive(): LiveData<Boolean>

    /** Check if the watcher is currently active. */
    abstract fun checkActive(): Boolean

    /** Stop the watcher. */
    abstract fun stop()

    /** Routes numeric member ids of a subclass; none here. */
    open fun dispatch(id: Int, vararg args: Any?): Any? = null
}
