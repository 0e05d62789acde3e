/*
 * Exposes the FlowMode wrap, fill and none values as members.
 */
package app.ui

class SizeAccessors2 {
    fun getWrapMode(): Int = FlowMode.wrap()

    fun getFillMode(): Int = FlowMode.fill()

    val modeNone: Int
        get() = FlowMode.getModeNone()
}
