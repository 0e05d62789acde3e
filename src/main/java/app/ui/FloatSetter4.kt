/*
 * A singleton two-argument function that sets only the horizontal scale of a ScalableGroup and
 * accepts any Number as the value.
 */
package app.ui

object FloatSetter4 : LambdaBase(2), TwoArgFunction<Any?, Any?, Any?> {
	fun setScale(p1: ScalableGroup, p2: Float) {
		p1.setScaleX(p2)
	}
	override fun invoke(p1: Any?, p2: Any?): Any? {
		setScale(p1 as ScalableGroup, (p2 as Number).toFloat())
		return Unit
	}
}
