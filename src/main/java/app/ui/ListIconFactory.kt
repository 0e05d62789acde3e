/*
 * A zero-argument producer that returns a new StateHolder2 on every invoke. The companion keeps
 * one shared factory instance.
 */
package app.ui

public class ListIconFactory : LambdaBase<StateHolder2>(0), ValueProducer<StateHolder2> {
    override fun invoke(): StateHolder2 {
        return StateHolder2()
    }

    public companion object {
        @JvmField
        public val instance: ListIconFactory = ListIconFactory()
    }
}
