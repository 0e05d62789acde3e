package app.ui

/**
 * A function object that always returns `true`, whatever its argument.
 */
object AlwaysTrueFunction2 : MixinResult(1), Function1<Any?, Boolean> {
	override fun invoke(item: Any?): Boolean = true
}
