/*
 * Describes a Java type through its arguments, optional classifier, nullability and annotations.
 */
package app.ui

import java.lang.reflect.Type

internal interface TypeRef : FaceDescriptor {
    val javaType: Type
    val arguments: List<TypeProjection>
    val classifier: Classifier?
    val isMarkedNullable: Boolean
    override val annotations: List<Annotation>
}
