/*
 * Two-argument function object that writes the given float into the vector group's pivotX.
 */
package app.ui

object FloatSetterLambda : Lambda(2), Function2<VectorGroup, Float, Unit> {
    override fun invoke(p1: VectorGroup, p2: Float) {
        p1.pivotX = p2
    }
}
