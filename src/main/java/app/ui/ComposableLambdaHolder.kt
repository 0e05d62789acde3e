/*
 * Binds a PageSlot into a three-argument composable body, giving the two-argument composable form
 * that a composer can call.
 */
package app.ui

class ComposableLambdaHolder(
    private val content: Function3<Any?, Composer, Int, Unit>
) : LambdaBase<Function2<Composer, Int, Unit>>(1),
    Function1<PageSlot, Function2<Composer, Int, Unit>> {

    override fun invoke(ctx: PageSlot): Function2<Composer, Int, Unit> {
        // Each call wraps a new lambda that captures the slot, so content always receives it as
        // its first argument.
        return ComposableLambdas.instance(19371081, true) { composer: Composer, changed: Int ->
            content(ctx, composer, changed)
        }
    }
}
