package app.ui

public class ChannelSession : DialogBinding() {

    public var listener: ChannelListener? = null
    private var job: Job? = null
    private var sharedFlow: SharedEventFlow<Unit>? = null

    private fun ensureFlow(): SharedEventFlow<Unit>? {
        sharedFlow?.let { return it }
        if (!BuildVersion2.isFlowEnabled) return null
        sharedFlow = CompactArrays.createConstraints(1, overflow = OverflowPolicy.DROP_OLDEST)
        return sharedFlow
    }

    override fun onDispose() {
        job?.cancel()
        job = null
        ensureFlow()?.reset()
    }

    override fun onFocusLost() {
        ensureFlow()?.tryEmit(Unit)
    }

    override fun onSpanChanged(before: AnnotatedSpan, after: AnnotatedSpan) {
        listener?.onSpanChanged(before, after)
    }

    override fun onLayout(scrollY: FloatRange2) {
        listener?.onLayoutChanged(scrollY)
    }

    override fun onCreateConnection(
        mode: AnnotatedSpan,
        layoutPosition: InputTypeParams,
        onDismiss: (List<SmsData5>) -> Unit,
        onCandidates: (ImeFlagsChecker) -> Unit,
    ) {
        launchWith { l -> l.onCellClick(mode, layoutPosition, onDismiss, onCandidates) }
    }

    override fun onDetachConnection() {
        launchWith(null)
    }

    private fun launchWith(block: ((ChannelListener) -> Unit)?) {
        val scope = currentScope() ?: return
        job = scope.launch {
            listener?.let { block?.invoke(it) }
        }
    }

    override fun onEvent(
        editText: AnnotatedSpan,
        index: IntMapper2,
        changed: Event2,
        obtainListener: (MatrixOps) -> Unit,
        wrapper: FloatRange2,
        isMain: FloatRange2,
    ) {
        listener?.onEvent(editText, index, changed, wrapper, isMain)
    }

    internal companion object {
        fun setListener(b: ChannelSession, listener: ChannelListener?) {
            b.listener = listener
        }

        fun applyFloats(scope: CopyScope3, a: FloatArray) {
            scope.scopeContext?.takeIf { it.isAlive }?.setFloats(a)
        }

        fun applyFloatsDirect(scope: CopyScope3, a: FloatArray) = applyFloats(scope, a)
    }
}
