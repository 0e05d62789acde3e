/*
 * Captures four composable slots, layout values and three flag words for replay as a composer
 * callback. invoke casts the two untyped parameters to a Composer and an Int, and draw passes the
 * captured values to IconLayout.render.
 */
package app.ui

internal class IconLayerLambda(private val slotContent: BinaryFunction2<Composer, Int, Unit>, private val modifier: Modifier, private val slotStart: BinaryFunction2<Composer, Int, Unit>, private val slotEnd: BinaryFunction2<Composer, Int, Unit>, private val slotExtra: BinaryFunction2<Composer, Int, Unit>, private val arrangement: ArrangementSpec, private val group: Long, private val spacing: Float, private val glowDp: Long, private val alphaDp: Long, private val offsetX: Long, private val offsetY: Long, private val flagsA: Int, private val flagsB: Int, private val flagsC: Int) : LambdaBase<Any?>(2), BinaryFunction2<Any?, Any?, Any?>
{
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return draw(p1 as Composer, (p2 as Number).toInt())
	}
	
	fun draw(p1: Composer, p2: Int) {
		// flagsA has bit 0 set before marking, flagsB is marked as it is, and flagsC goes through
		// without change. For example, a flagsA of 6 reaches mark as 7.
		IconLayout.render(slotContent, modifier, slotStart, slotEnd, slotExtra, arrangement, group, spacing, glowDp, alphaDp, offsetX, offsetY, p1, FlagUtils2.mark(flagsA or 1), FlagUtils2.mark(flagsB), flagsC)
	}
}
