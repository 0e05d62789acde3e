@file:ClassMarker

package app.ui

public fun buildVectorPath(block: SingleArgFunction<in VectorPathDsl, Unit>): VectorPathBuilder {
    val vectorPathDsl = VectorPathDsl()
    block.invoke(vectorPathDsl)
    return vectorPathDsl.build()
}
