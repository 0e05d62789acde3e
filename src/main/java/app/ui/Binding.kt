/*
 * Contract for bindings that build a dispatcher from other bindings and call methods by id.
 */
package app.ui

interface Binding {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun bind(resolvers: List<Binding>): BindingDispatcher?
    fun id(): Int
    fun invokeAny(methodId: Int, vararg args: Any?): Any?
    fun name(): String
}
