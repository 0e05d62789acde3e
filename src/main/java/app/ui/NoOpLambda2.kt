package app.ui

/** No-op lambda. */
internal object NoOpLambda2 : () -> Unit {
    override fun invoke() {}
}
