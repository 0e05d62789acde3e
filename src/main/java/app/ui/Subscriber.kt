/*
 * Contract for giving a serializer for a reflected type, checking whether a type is supported, and
 * dispatching members by index.
 */
package app.ui

internal interface Subscriber<out T> {
    fun serializerFor(type: ReflectedClass<Any>): PathVisitor<T>
    fun dispatch(index: Int, vararg args: Any?): Any?
    fun accepts(type: ReflectedClass<*>): Boolean
}
