/*
 * Describes a layout node's density, context, direction, size, linked next node, data and
 * readiness, without exposing its concrete type.
 */
package app.ui

interface SizedNode2 {

    fun density(): Density
    fun context(): Context3
    fun direction(): LayoutDirection
    fun nextNode(): SizedNode2

    val width: Int
    val height: Int

    fun data(): List<Triple4>
    fun slotCount(): Int
    fun isReady(): Boolean
    fun request(): Request
    /**
     * An implementation that does not override this reports false.
     */
    fun isEnabled(): Boolean = false
    fun isAttached(): Boolean

}
