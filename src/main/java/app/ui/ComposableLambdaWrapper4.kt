package app.ui

import kotlin.jvm.internal.Lambda

class ComposableLambdaWrapper4(
    val receiver: Capacity,
    val config: Boolean,
    val content: ValueProducer<Unit>,
    val modifier: Modifier,
    val state: AnimationState3,
    val recomposeState: Function3<WeightScope, Composer, Int, Unit>,
    val encodedPath: Int,
    val localname: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        this.receiver.updateFrame(
            this.config,
            this.content,
            this.modifier,
            this.state,
            this.recomposeState,
            composer,
            Flag.bits(this.encodedPath or 1),
            this.localname
        )
    }
}
