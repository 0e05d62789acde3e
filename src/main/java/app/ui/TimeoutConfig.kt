/*
 * Holds one timeout of 5000 ms, and @JvmStatic gives Java callers a static getter for it.
 */
package app.ui

object TimeoutConfig {

    @JvmStatic
    val TIMEOUT_MS: Int = 5000
}
