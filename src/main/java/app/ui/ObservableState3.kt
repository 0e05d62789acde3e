package app.ui

class ObservableState3(flagState : StateHolder24, valueState: () -> Boolean ) : ModifierNodeBase(), ReadinessCheck {
    val flagState : Callback3<StateHolder24> = LayoutInfo.newState(flagState)
    val valueState : Callback3<() -> Boolean> = LayoutInfo.newState(valueState)
    val valueSource get() = valueState.value

    private var timestamp: Long = Clock.now()

    var layoutDirection: SizeBounds? = null

    fun setFlagState(flagState : StateHolder24) {
        this.flagState.set(flagState)
    }


    val flagStateValue get() = flagState.value

    fun setValueSource(source: () -> Boolean) {
        this.valueState.set(source)
    }

    override fun measureBefore(scope: LayoutNodeProvider, source: IntrinsicSource, extent: Int): Int {
        return if (!scope.isEnabled && Clock.isRecent(timestamp)) (timestamp and 4294967295L).toInt() else source.minIntrinsic(extent)
    }

    override fun measureAfter(scope: LayoutNodeProvider, source: IntrinsicSource, extent: Int): Int {
        return if (!scope.isEnabled && Clock.isRecent(timestamp)) (timestamp ushr 32).toInt() else source.maxIntrinsic(extent)
    }

    override fun intrinsicHeight(scope: LayoutNodeProvider, source: IntrinsicSource, extent: Int): Int {
        return if (!scope.isEnabled && Clock.isRecent(timestamp)) (timestamp ushr 32).toInt() else source.minExtent(extent)
    }

    override fun intrinsicWidth(scope: LayoutNodeProvider, source: IntrinsicSource, extent: Int): Int {
        return if (!scope.isEnabled && Clock.isRecent(timestamp)) (timestamp and 4294967295L).toInt() else source.maxExtent(extent)
    }

    override fun measure(host: MeasureHost, source: ScopedSource, constraints: Long): LayoutOutcome {
        if (host.isFixed) {
            this.layoutDirection = SizeBounds.fromLong(constraints)
        }
        val bounds = this.layoutDirection!!
        val size = source.resolve(bounds.id())
        timestamp = FloatTransform2.pack((size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL))
        val layoutResult = ConstraintUtils.pack(constraints, timestamp)
        return host.layout(
            (layoutResult shr 32).toInt(),
            (layoutResult and 0xFFFFFFFFL).toInt(),
            placement = ScopeHolder4(this, size, layoutResult, host)
        )
    }
    companion object {
        const val MAX_SIZE = 8
    }
}
