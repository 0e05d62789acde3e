/*
 * Wraps a composition call as a two-argument function: the untyped invoke casts its arguments and
 * forwards them to the typed invoke, which hands the captured values and the composer to
 * CompositionFn.compose.
 */
package app.ui

class ComposeContentLambda4(
    val `$this_setContent`: ComposeState,
    val `$parentComposition`: Boolean,
    val `$content`: Function2<Composer?, Int, Unit>,
    val `$$changed`: Int
) : LambdaBase<Unit>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }

    fun `invoke`(p1: Composer?, p2: Int) {
        CompositionFn.compose(
            `$this_setContent`,
            `$parentComposition`,
            `$content`,
            p1,
            FlagUtils2.flag(`$$changed` or 1)
        )
    }
}
