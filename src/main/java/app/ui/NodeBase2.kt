/*
 * Base class whose elementList returns ElementLists.empty(); subclasses implement dispatch with a
 * method id and varargs.
 */
package app.ui

abstract class NodeBase2 {
    fun elementList(): ElementList = ElementLists.empty()
    abstract fun dispatch(methodId: Int, vararg args: Any?): Any?
}
