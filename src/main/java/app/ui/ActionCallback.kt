package app.ui

class ActionCallback(
    @JvmField val host: LayoutHost,
    @JvmField val index: Int,
) : () -> Unit {
    override fun invoke() {
        host.layoutHolder().requestIndex(index)
    }
}
