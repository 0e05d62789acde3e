/*
 * A node that holds a DialogBinding, a PlayerSession callback and a Layer source, and attaches or
 * detaches the binding whenever the node itself attaches or detaches. Pages are kept in a mutable
 * holder, and launch starts coroutines only while the node is attached.
 */
package app.ui

import kotlinx.coroutines.Job

class PageController(
    private var binding: DialogBinding,
    private var callback: PlayerSession,
    private var source: Layer
) : ModifierNodeBase(), ViewProvider, ColorSpaceSource, LayoutHost3, ScopeProvider {

    private val pagesLazy: MutableValueHolder = FlowBuildersKt3.create(null, null, 2, null)

    private fun addPage(page: FlowItem) {
        pagesLazy.setValue(page)
    }

    override fun launch(block: suspend LaunchScope.() -> Unit): Job? {
        // Returns null instead of launching when detached, so callers must handle a missing Job.
        if (!isAttached()) {
            return null
        }
        return CoroutineLauncher.launch(getCoroutineScope(), null, CoroutineStartMode.DEFAULT,
            SuspendingCollector3(this, block), 1, null)
    }

    fun setCallback(callback: PlayerSession) {
        this.callback = callback
    }

    fun setSource(source: Layer) {
        this.source = source
    }

    override fun getAccentColor(): Visibility {
        return AsyncBuilder.create(this, ResultKt.defaultColor())
    }

    override fun onDetach() {
        binding.onDetach(this)
    }

    fun replaceBinding(binding: DialogBinding) {
        // The old binding is reset and detached before the swap, and the new one is attached after
        // it, but both steps happen only while this node is attached.
        if (isAttached()) {
            this.binding.reset()
            this.binding.onDetach(this)
        }
        this.binding = binding
        if (isAttached()) {
            this.binding.onAttach(this)
        }
    }

    override fun getPages(): FlowItem {
        return pagesLazy.value as FlowItem
    }

    override fun getSurfaceColorDark(): Request {
        return AsyncBuilder.create(this, ResultKt.darkColor())
    }

    override fun getCallback(): PlayerSession {
        return callback
    }

    override fun setPages(page: FlowItem) {
        addPage(page)
    }

    override fun onAttach() {
        binding.onAttach(this)
    }

    /**
     * Returns the Layer passed at construction or the one set later through setSource.
     */
    override fun getNetwork(): Layer {
        return source
    }
}
