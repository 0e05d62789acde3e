/*
 * Clamps a number between the scope's minimum and maximum bounds, then returns the scope's
 * transform of that clamped value.
 */
package app.ui

class AnchorLambda(
    val scope: ConstraintScope,
) : LambdaBase(1), SingleArgFunction {
    fun invoke(d: Double): Double {
        val clampedReference = MathUtils2.clamp(d, scope.minBound(), scope.maxBound())
        return scope.transform(clampedReference)
    }

    override fun invoke(p1: Any): Any = invoke((p1 as Number).toDouble()) as Any
}
