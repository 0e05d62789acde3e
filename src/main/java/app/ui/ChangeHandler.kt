/*
 * Adapts an untyped two-argument call into target.render by casting the first argument and
 * converting the second to Int.
 */
package app.ui

class ChangeHandler(
	val target: PageContent
) :
	LambdaBase(2), TwoArgFunction<Any?, Any?, Any?> {
	fun handle(p1: Transformer7, p2: Int) {
		target.render(p1, p2)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Wrong argument types throw ClassCastException. Any Number is accepted as the second
		// argument, so 2.7 becomes 2.
		handle(p1 as Transformer7, (p2 as Number).toInt())
		return Unit
	}
}
