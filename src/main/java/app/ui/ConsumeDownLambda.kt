package app.ui

/**
 * Pre-allocated lambda: consumeDown.
 */
object ConsumeDownLambda : Lambda(1), SingleArgFunction<ConsumeScope, Unit> {
    override fun invoke(scope: ConsumeScope) {
        scope.consumeDown()
    }
}
