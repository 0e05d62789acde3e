/*
 * An abstract node that holds a mutable list of child nodes and a dispatch hook that subclasses
 * implement.
 */
package app.ui

abstract class ChildNode2 {
    val children = java.util.ArrayList<ChildNode2>()

    abstract fun dispatch(seed: Int, vararg args: Any?): Any
}
