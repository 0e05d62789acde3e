/*
 * Declares two flow accessors and an index-based dispatch that implementers must provide.
 */
package app.ui

interface FlowSource2 {
    fun stateFlowA(): app.ui.Flow2
    fun stateFlowB(): app.ui.Flow2

    fun dispatch(index: Int, vararg args: Any?): Any?
}
