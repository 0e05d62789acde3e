package app.ui

class ProgressionAdapter(
    private val source: Source3,
    private val reverse: Boolean,
) : MeasureSource {
    override fun totalLength(): Int {
        return source.metrics().startPadding() + source.metrics().endPadding()
    }

    override fun scrollExtent(): Float {
        return ScrollCaptureUtil.scrollExtent(source.width(), source.height(), source.scale())
    }

    override suspend fun scrollTo(index: Int) {
        source.scrollTo(index)
    }

    override fun viewportExtent(): Float {
        return ScrollCaptureUtil.viewportExtent(source.width(), source.height())
    }

    override fun edgeOffset(): Int {
        return if (source.metrics().mode() == Alignment4.START) {
            (source.metrics().packed() and 0xFFFFFFFFL).toInt()
        } else {
            (source.metrics().packed() shr 32).toInt()
        }
    }

    override fun direction(): IntPair2 {
        return if (reverse) IntPair2(-1, 1) else IntPair2(1, -1)
    }
}
