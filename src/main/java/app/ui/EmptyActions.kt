/*
 * Provides two static callbacks that do nothing when called.
 */
package app.ui

@DeferredNull
object EmptyActions {
    @JvmStatic
    fun first() {}

    @JvmStatic
    fun second() {}
}
