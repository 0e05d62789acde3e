/*
 * Captures icon drawing arguments so a composer callback can replay them later. invoke casts its
 * untyped parameters to a Composer and an Int, and draw passes every captured value to
 * IconDrawer.render.
 */
package app.ui

internal class IconDrawLambda(private val drawer: IconDrawer, private val visible: Boolean, private val enabled: Boolean, private val page: PageProvider, private val modifier: Modifier, private val layout: LayoutState3, private val arrangement: ArrangementSpec, private val width: Float, private val height: Float, private val flagsA: Int, private val flagsB: Int) : LambdaBase<Any?>(2), BinaryFunction2<Any?, Any?, Any?>
{
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return draw(p1 as Composer, (p2 as Number).toInt())
	}
	
	fun draw(p1: Composer, p2: Int) {
		// flagsA has its lowest bit set before FlagUtils2.mark, while flagsB is passed through as
		// given.
		drawer.render(visible, enabled, page, modifier, layout, arrangement, width, height, p1, FlagUtils2.mark(flagsA or 1), flagsB)
	}
}
