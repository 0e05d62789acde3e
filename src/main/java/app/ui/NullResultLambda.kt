package app.ui

/**
 * Lambda that always returns `null` and accepts any single parameter.
 */
object NullResultLambda : Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
