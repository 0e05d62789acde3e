/*
 * Declares a contract for handling actions by integer id with bounds, byte or list data, plus a
 * shared default built from DispatchHandler2.
 */
package app.ui

interface ActionHandler9 {
    fun dispatch(id: Int, args: ActionArgs)
    fun handleBounds(id: Int, data: List<Bounds>, flag: Boolean): Boolean
    fun handleBytes(id: Int, data: ByteSource2, length: Int, flag: Boolean): Boolean
    fun handleList(id: Int, data: List<Bounds>): Boolean
    fun invokeDispatch(i: Int, vararg o: Any?): Any?

    companion object {
        @JvmField
        val DEFAULT: ActionHandler9 = DispatchHandler2()
    }
}
