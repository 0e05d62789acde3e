/*
 * Runs a configuration block against a fresh VectorPathDsl and returns the result of its build.
 */
@file:ClassMarker

package app.ui

public fun buildVectorPath(block: VectorPathDsl.() -> Unit): VectorPathBuilder {
    val vectorPathDsl = VectorPathDsl()
    block.invoke(vectorPathDsl)
    return vectorPathDsl.build()
}
