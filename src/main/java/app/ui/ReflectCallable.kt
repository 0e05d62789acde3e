/*
 * Combines reflective function metadata with a two-argument invoke. Every inherited member is
 * redeclared abstract, so one implementation supplies the call forms (call, callBy, invoke), the
 * descriptive properties and the indexed dispatch entry.
 */
package app.ui

interface ReflectCallable<D, E, V> : ReflectFunction<V>, BinaryFunction2<D, E, V> {
    override val name: String
    override val annotations: List<*>
    override val isOpen: Boolean
    override val isFinal: Boolean
    override val isSuspend: Boolean
    override val isInline: Boolean
    override val isOperator: Boolean
    override val isInfix: Boolean
    override val isExternal: Boolean
    override val property: ComparisonKey?
    override val returnType: FaceDescriptor
    override val visibility: VisibilityKind?
    override val parameters: List<*>
    override val typeParameters: List<*>
    override val isAbstract: Boolean
    override fun call(vararg p0: Any?): Any?

    override fun callBy(p0: Map<*, *>): Any?

    override fun invoke(p0: D, p1: E): V

    override fun dispatch(methodIndex: Int, vararg args: Any?): Any?
}
