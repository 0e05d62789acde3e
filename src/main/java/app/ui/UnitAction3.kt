package app.ui

/**
 * A [ValueProducer] that performs no action and returns [Unit].
 */
object UnitAction3 : LambdaBase<Unit>(0), ValueProducer<Unit> {
    fun perform() {}

    override fun invoke() {
        perform()
    }
}
