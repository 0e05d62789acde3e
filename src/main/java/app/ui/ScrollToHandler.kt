/*
 * Handles a scroll-to request: converts the requested offset to pixels and coerces it, then either
 * jumps directly or animates through the mapper's scroll state.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ScrollToHandler(
    @JvmField val mapper: OffsetMapperHolder,
    @JvmField val halfLength: ScrollEffect,

) : Lambda<Unit>(1), Function1<Sized, Unit> {

    override fun invoke(param: Sized) {
        val mapper = this.mapper
        val offset = mapper.coerceOffset(mapper.toPixels(param.getOffset()))
        // With no scroll state the jump happens at once through halfLength; otherwise animateTo
        // also receives an OffsetMapper4 built from both fields.
        if (this.mapper.scrollState == null) {
            this.halfLength.scrollTo(this.mapper.measurer.measure(offset))
        } else {
            val scrollState = this.mapper.scrollState!!
            scrollState.animateTo(
                this.mapper.offsetFor(offset),
                Flags.default,
                OffsetMapper4(this.mapper, this.halfLength)
            )
        }
    }
}
