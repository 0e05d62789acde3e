/*
 * Describes a reflected callable function: calls by position, by named arguments or by
 * default-argument index, its signature parts, and modifier flags such as operator, infix, inline
 * and suspend.
 */
package app.ui

interface ReflectFunction2<out R : Any> : ReflectedObject<R>, Marker25<R> {
    override fun callBy(args : Map<*, *>) : Any?
    override fun call(vararg args : Any?) : Any?
    override val annotations : List<Any?>
    override val typeParameters : List<Any?>
    override val name : String
    override val returnType : FaceDescriptor
    override val parameters : List<Any?>
    override val visibility : Visibility?
    override fun callDefaultMethod(index : Int, vararg args : Any?) : Any?
    val isOperator: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    override val isFinal : Boolean
    override val isOpen : Boolean
    override val isAbstract : Boolean
    val isExpect: Boolean
    override val isSuspend : Boolean
}
