/*
 * Declares a resolvable item exposing an intrinsic size and optional data node.
 */
package app.ui

interface Renderable : Resolvable {

    companion object

    fun dataNode(): Any?

    override val intrinsicSize: Size
}
