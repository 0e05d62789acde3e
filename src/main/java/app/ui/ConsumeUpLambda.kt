package app.ui

/**
 * Pre-allocated lambda: consumeUp.
 */
object ConsumeUpLambda : Lambda(1), SingleArgFunction<ConsumeScope, Unit> {
    override fun invoke(scope: ConsumeScope) {
        scope.consumeUp()
    }
}
