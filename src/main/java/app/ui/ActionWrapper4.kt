/*
 * Adapts a one-argument action to a two-argument function type, forwarding only the first argument
 * and dropping the Unit second one.
 */
package app.ui

class ActionWrapper4(private val action: (Any?) -> Unit): (Any?, Unit) -> Unit {

    override operator fun invoke(p1: Any?, p2: Unit) {
        invokeAction(p1, p2)
    }

    fun invokeAction(p1: Any?, p2: Unit){
        action.invoke(p1)
    }
}
