/*
 * Adapts a two-argument untyped call into a render step. It casts the arguments to a Composer and
 * an Int, then hands the stored owner, content and adjusted flags to ContentRenderer.
 */
package app.ui

class ContentLambda40(
	private val owner: IconClipPath,
	private val content: BinaryFunction2<Composer, Int, Unit>,
	private val flags: Int,
) : LambdaBase(2),
	BinaryFunction2<Any?, Any?, Any?> {

	override fun invoke(p1: Any?, p2: Any?): Any? {
		// The casts throw ClassCastException if the caller passes anything other than a Composer
		// and a Number.
		render(
			composer = p1 as Composer,
			changed = (p2 as Number).toInt(),
		)
		return Unit
	}

	fun render(composer: Composer, changed: Int) {
		// The lowest bit of flags is always set before FlagUtils2.mark sees it.
		ContentRenderer.render(
			owner = owner,
			content = content,
			composer = composer,
			nonComposableCallCount = FlagUtils2.mark(flags or 1),
		)
	}
}
