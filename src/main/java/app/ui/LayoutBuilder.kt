/*
 * A singleton that builds a content transition: the enter is a fade plus a scale, both on
 * tween(220, 90) with 0.92f passed to the scale, and the exit is a fade on tween(90).
 */
package app.ui

object LayoutBuilder :
	LambdaBase(1), SingleArgFunction<PathBuilderApi, ContentTransition> {
	override fun invoke(pathBuilder: PathBuilderApi) =
		HandlerDefaults.togetherWith(
			FlowBuilder3.fadeIn(Policies.tween(
				220, 90,
			)).plus(FlowBuilder3.scaleIn(Policies.tween(220, 90), 0.92f)),
			FlowBuilder3.fadeOut(Policies.tween(90))
		)
}
