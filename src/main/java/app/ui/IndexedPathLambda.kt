/*
 * Turns SeriesLayout.makeSegment into a function of an index: the nine values captured at
 * construction are passed through unchanged with each call's index.
 */
package app.ui

class IndexedPathLambda(
    private val scale: Transformer2,
    private val offset: Long,
    private val delegate: LazyItemWrapper,
    private val extraOffset: Long,
    private val floatBuffer: FloatBuffer2,
    private val rotation: Formatter2,
    private val constantProvider: ConstantProvider2,
    private val clipEnabled: Boolean,
    private val flags: Int
) : (Int) -> Function2Result {
    override fun invoke(index: Int): Function2Result {
        // The arguments are positional: index goes second, and scale.extraFlags() is read fresh on
        // each call and placed between constantProvider and clipEnabled.
        return SeriesLayout.makeSegment(
            scale,
            index,
            offset,
            delegate,
            extraOffset,
            floatBuffer,
            rotation,
            constantProvider,
            scale.extraFlags(),
            clipEnabled,
            flags
        )
    }
}
