/*
 * Describes a property read from a receiver, also callable as a one-argument function.
 */
package app.ui

interface PropertyDescriptor2<T, V> : ComparisonKey<V>, SingleArgFunction<T, V> {

    override fun getGetter(): PropertyGetter<T, V>


    fun get(receiver: T): V


    fun getDelegate(receiver: T): Any?


    override fun invoke(receiver: T): V
}
