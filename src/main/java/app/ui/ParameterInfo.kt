/*
 * A read-only description of one parameter that also carries annotations through Annotated.
 */
package app.ui

interface ParameterInfo : Annotated {
    val name: String?
    val type: FaceDescriptor
    val index: Int
    val kind: Seeds2
    val isOptional: Boolean
    val isVararg: Boolean
}
