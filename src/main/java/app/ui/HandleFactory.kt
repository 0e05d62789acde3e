package app.ui

internal object HandleFactory {

    fun create(renderNode: RenderNode5, source: SourceNode): ClockSource2 =
        dispatch(159433, renderNode, source) as ClockSource2

    fun dispatch(i: Int, vararg os: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.key())) {
        1 -> TimeSource(os[0] as RenderNode5, os[1] as SourceNode)
        else -> null
    }
}
