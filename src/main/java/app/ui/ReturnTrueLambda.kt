package app.ui

/** Lambda that returns true. */
internal object ReturnTrueLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
