/*
 * Declares nodes that expose a TimedOperation context and an id-based dispatch, with one shared
 * Marker12 value.
 */
package app.ui

interface RenderNode5 {

    fun getContext(): TimedOperation

    fun dispatch(id: Int, vararg args: Any?): Any?

    companion object {
        @JvmField
        val shared: Marker12 = Marker12.value
    }

}
