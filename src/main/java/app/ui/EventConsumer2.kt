/*
 * Forwards each input's position change to the callbacks tree, then consumes the whole input.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class EventConsumer2(
    @JvmField val callbacks: NodeTree2
) : Lambda<Unit>(1), Function1<Input, Unit> {
    override fun invoke(input: Input) {
        callbacks.dispatch(PointerInputChangeKt.positionChange(input))
        input.consumeAll()
    }
}
