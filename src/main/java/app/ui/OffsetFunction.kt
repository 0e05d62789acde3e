/*
 * Maps an index to an offset by clamping it against the packed axes stored in the presenter under
 * its current key. The difference is then passed through the supplied transform.
 */
package app.ui

class OffsetFunction(
    private val presenter: PagingPresenter,
    private val transform: (Int) -> Int,
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        // A missing entry falls back to PackedAxes.Unspecified instead of failing the cast.
        val current = presenter.store[presenter.keys.key] as ValueEntry<*>?
        val raw = if (current != null) current.value as PackedAxes else PackedAxes.Unspecified
        val wide = index.toLong()
        // The index is placed in both 32-bit halves of the packed value.
        val clamped = PagingPresenter.clampOffset(
            presenter,
            PackedAxes(wide and 0xffffffffL or (wide shl 32)),
            raw,
        )
        // The result is the upper 32 bits of the stored value minus the clamped Y. The Unspecified
        // fallback supplies both halves when no entry exists.
        return transform(-PackedInts.getY(clamped) + (raw.packedValue shr 32).toInt())
    }
}
