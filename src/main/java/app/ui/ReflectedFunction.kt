package app.ui

import kotlin.reflect.KParameter
import kotlin.reflect.KTypeParameter

internal interface ReflectedFunction<V> : PropertyAccessor<V>, ReflectFunction2 {

    override fun call(vararg args: Any?): Any?

    override fun callBy(args: Map<KParameter, Any?>): Any?

    override val annotations: List<Annotation>

    override val isAbstract: Boolean

    /**
     * Returns `true` if the represented function is external.
     */
    val isExternal: Boolean

    override val isFinal: Boolean

    /**
     * Returns `true` if the represented function is an infix function.
     */
    val isInfix: Boolean

    /**
     * Returns `true` if the represented function is an inline function.
     */
    val isInline: Boolean

    override val isOpen: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean

    override val name: String

    override val parameters: List<KParameter>

    override val property: ComparisonKey

    override val returnType: FaceDescriptor

    override val typeParameters: List<KTypeParameter>

    override val visibility: Visibility?

}
