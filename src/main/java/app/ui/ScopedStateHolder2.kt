package app.ui

class ScopedStateHolder2(
    val host: HostScope,
) : StateHolder8 {
    val wrapped: ScopeHolder = TranslationScopeFactory.create(this)
    var delegated: CanvasWrapper? = null

    override fun getState(): ScopeHolder = wrapped

    override fun getDensity(): Density = host.handle().density()

    override fun setDensity(density: Density) {
        host.handle().setDensity(density)
    }

    override fun getDirection(): Direction2 = host.handle().direction()

    override fun setDirection(direction: Direction2) {
        host.handle().setDirection(direction)
    }

    override fun getTime(): Long = host.handle().time()

    override fun setTime(time: Long) {
        host.handle().setTime(time)
    }

    override fun getSink(): DrawCommandSink = host.handle().sink()

    override fun setSink(sink: DrawCommandSink) {
        host.handle().setSink(sink)
    }

    override fun getAnchor(): CanvasWrapper? = delegated

    override fun setAnchor(anchor: CanvasWrapper?) {
        delegated = anchor
    }
}
