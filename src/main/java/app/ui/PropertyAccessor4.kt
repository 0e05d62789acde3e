/*
 * Declares a property handle that is both a KProperty and a no-argument function producing the
 * property's value, and it restates the reflection members it must provide. Beyond KProperty it
 * adds get, getAccessorValue, a descriptor returning Descriptor2 and a dispatch entry that takes
 * an id and vararg arguments.
 */
package app.ui

import kotlin.reflect.KParameter
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility

interface PropertyAccessor4<V> : KProperty<V>, () -> V {
    override fun call(vararg args: Any?): V
    override fun callBy(args: Map<KParameter, Any?>): V
    fun get(): V
    override val annotations: List<Annotation>
    override val getter: KProperty.Getter<V>
    override val name: String
    override val parameters: List<KParameter>
    override val returnType: KType
    override val typeParameters: List<KTypeParameter>
    override val visibility: KVisibility?
    override fun invoke(): V
    override val isAbstract: Boolean
    override val isConst: Boolean
    override val isFinal: Boolean
    override val isLateinit: Boolean
    override val isOpen: Boolean
    override val isSuspend: Boolean

    fun getAccessorValue(): Any?

    fun descriptor(): Descriptor2<V>

    fun dispatch(id: Int, vararg args: Any?): Any?
}
