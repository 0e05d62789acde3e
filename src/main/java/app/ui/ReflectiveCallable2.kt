/*
 * Declares a no-argument function that also exposes reflective details: name, parameters, return
 * type, type parameters, visibility and modifier flags, plus call, callBy and an indexed dispatch.
 */
package app.ui

/**
 * Every member redeclares an inherited one without a body, so implementers must supply all of
 * them.
 */
interface ReflectiveCallable2<out R> : KOwner5<R>, Function0<R> {
    override fun call(vararg args: Any?): Any?

    override fun callBy(args: Map<*, *>): Any?

    override fun getAnnotations(): List<Annotation>

    override fun getName(): String

    override fun getParameters(): List<Any>

    override fun getProperty(): InvokeRequest

    override fun getReturnType(): FaceDescriptor

    override fun getTypeParameters(): List<Any>

    /**
     * Visibility may be null.
     */
    override fun getVisibility(): VisibilityKind?

    override fun invoke(): R

    override fun isAbstract(): Boolean

    override fun isExternal(): Boolean

    override fun isFinal(): Boolean

    override fun isInfix(): Boolean

    override fun isInline(): Boolean

    override fun isOpen(): Boolean

    override fun isOperator(): Boolean

    override fun isSuspend(): Boolean

    override fun dispatch(i: Int, vararg os: Any?): Any?
}
