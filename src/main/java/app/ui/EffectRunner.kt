/*
 * Runs block against Host.current and then flushes that same host on each invocation.
 */
package app.ui

class EffectRunner(
    val block: Function1<GraphicsLayerProperties, Unit>,
) : Function0<Unit> {
    override fun invoke() = runBlock()

    fun runBlock() {
        block(Host.current)
        Host.current.flush()
    }
}
