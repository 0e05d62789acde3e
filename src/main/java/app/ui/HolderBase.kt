/*
 * Declares a store keyed by ReflectedClass, with typed get and put.
 */
package app.ui

@Marker4
abstract class HolderBase {
    abstract operator fun <T> get(type: ReflectedClass<T>): T

    abstract fun <T> put(type: ReflectedClass<T>, value: T): HolderBase
}
