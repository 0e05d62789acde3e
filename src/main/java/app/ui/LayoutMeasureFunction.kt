/*
 * Computes an interpolatable fit result from a packed position and a width, then pairs it with a
 * Fit chosen from the holder's current fit.
 */
package app.ui

class LayoutMeasureFunction(private val scope: FitHolder) : Function2<FocusRequesterValue, SpacingUtils, Pair4<Interpolatable<Fit>, Fit>> {

    /**
     * Unwraps both values to raw longs and delegates to the Long overload.
     */
    override fun invoke(leftValue: FocusRequesterValue, rightValue: SpacingUtils): Pair4<Interpolatable<Fit>, Fit> = invoke(leftValue.raw(), rightValue.raw())

    fun invoke(leftValue: Long, rightValue: Long): Pair4<Interpolatable<Fit>, Fit> {
        val size = SpacingUtils.widthOf(rightValue)
        val growth = ShadowElevationAction(size, leftValue, scope)
        val result = compute(growth)
        // FIRST stays FIRST. Under SECOND or THIRD, SECOND is returned if the result contains it,
        // else THIRD if present, else FIRST.
        return when (scope.fitState().fitValue()) {
            Fit.FIRST -> TupleUtils.pairOf(result, Fit.FIRST)
            Fit.SECOND, Fit.THIRD -> {
                if (result.contains(Fit.SECOND)) {
                    TupleUtils.pairOf(result, Fit.SECOND)
                } else if (result.contains(Fit.THIRD)) {
                    TupleUtils.pairOf(result, Fit.THIRD)
                } else {
                    TupleUtils.pairOf(result, Fit.FIRST)
                }
            }
        }
    }
}
