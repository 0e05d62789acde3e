/*
 * Two-argument function object that ignores the matcher and returns the controller's resolved
 * current value cast to Float.
 */
package app.ui

internal object FloatExtractor : LambdaBase<Float>(2), BinaryFunction2<Matcher2, Controller, Float>
{
	override fun invoke(view: Matcher2, smoothScroller: Controller): Float {
		return Controller.resolve(smoothScroller).current() as Float
	}
}
