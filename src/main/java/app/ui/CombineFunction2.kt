/*
 * A three-argument function reference object whose invoke passes its receiver and both arguments
 * unchanged to Task3.action.
 */
package app.ui

object CombineFunction2 :
    BaseFunctionReference(3, Task3::class.java, "", "", 0), Function3<Task3, Any?, Any?, Any?> {
    override fun invoke(state: Task3, a: Any?, b: Any?): Any? = invokeOn(state, a, b)

    fun invokeOn(state: Task3, a: Any?, b: Any?): Any? = Task3.action(state, a, b)
}
