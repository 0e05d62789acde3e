/*
 * Wraps a FlowSource and forwards every member to it except draw. draw asks the content handle to
 * render into the given scope at this object's size, using the layout direction that the launched
 * content reports. Conversions, measured state and scope execution all come from the wrapped
 * object, so this wrapper adds drawing without changing any density behaviour.
 */
package app.ui

class DelegatingDensity2(
    private val density: FlowSource,
    private val handle: ContentHandle,
    private val content: LaunchedContent,
) : ContentTransferable, FlowSource {
    override val size: Long
        get() = density.size

    override fun toPx(dp: Float): Float = density.toPx(dp)

    override fun toLongPx(dp: Float): Long = density.toLongPx(dp)

    override fun toDpFromLong(longPx: Long): Float = density.toDpFromLong(longPx)

    override fun toSp(dp: Float): Float = density.toSp(dp)

    override fun toSpLong(dp: Float): Long = density.toSpLong(dp)

    override fun toDpLong(longPx: Long): Long = density.toDpLong(longPx)

    override fun roundToIntPx(dp: Float): Int = density.roundToIntPx(dp)

    override val isMeasured: Boolean
        get() = density.isMeasured

    override fun roundToIntLong(longPx: Long): Int =
        density.roundToIntLong(longPx)

    override val request: Request
        get() = density.request

    /**
     * The block runs in the wrapped object's scope, and its result or any thrown exception passes
     * straight through.
     */
    override suspend fun <R> runScope(block: suspend EventAwaitScope.() -> R): R =
        density.runScope(block)

    override fun getViewSize(): Long = density.getViewSize()

    override val fontScale: Float
        get() = density.fontScale

    override fun toLongRect(value: Long): Long = density.toLongRect(value)

    /**
     * The flag is written to the wrapped object, so isMeasured reads back the same value.
     */
    override fun setMeasured(value: Boolean) {
        density.setMeasured(value)
    }

    override fun layoutOf(bounds: BoundsRect): LayoutInfo =
        density.layoutOf(bounds)

    override fun fromLongPx(longPx: Long): Float =
        density.fromLongPx(longPx)

    override val densityFactor: Float
        get() = density.densityFactor

    override fun toLongIntPx(dp: Int): Long = density.toLongIntPx(dp)

    override fun toFloatInt(value: Int): Float = density.toFloatInt(value)

    override fun draw(scope: RenderScope) {
        // Direction is read on every draw instead of being stored, so a change appears on the next
        // draw.
        val layoutDirection = content.layoutDirection()
        // The Long size from the wrapped density is converted by SizeUtil.toSize before it reaches
        // the handle.
        handle.drawInto(scope, SizeUtil.toSize(this.size), layoutDirection)
    }
}
