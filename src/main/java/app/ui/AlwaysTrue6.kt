package app.ui

/**
 * Lambda that always returns `true`.
 */
object AlwaysTrue6 : LambdaBase<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean =
        true
}
