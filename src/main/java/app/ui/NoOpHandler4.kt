/*
 * handle ignores both arguments; the supplier is never invoked.
 */
package app.ui

object NoOpHandler4 {
    @JvmStatic
    fun handle(flag: Boolean, supplier: Thunk<String>) {}
}
