/*
 * Stores the arguments of one layout call and, when invoked with a composer, replays them into
 * LayoutKt4.invoke, with bit 0 of a forced on.
 */
package app.ui

class ComposeContentLambda(
    private val registry: TaskSource,
    private val state: ValueProducer<Unit>,
    private val onChange: Function1<ComposableRegistry, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val content: ValueProducer<Unit>,
    private val composer: Function2<Composer, Int, Unit>,
    private val a: Int,
    private val b: Int
) :
    Lambda(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming p2 is not used; only the stored a and b reach the call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        (LayoutKt4.invoke(
            registry, state, onChange, modifier,
            enabled, content, composer, p1,
            FlagUtils2.check(a or 0b1), b
        ))
    }
}
