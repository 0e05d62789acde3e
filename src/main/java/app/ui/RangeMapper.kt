package app.ui

/**
 * Saves a [PackedRange] as `false` when it equals [PackedRange.EMPTY], otherwise packs its two
 * components with [DefaultIds.of].
 */
object RangeMapper : Function2<Matcher2, PackedRange, Any> {
    /**
     * EMPTY is written as the bare value false; otherwise only the end passes through
     * ValueConverter before saving.
     */
    override fun invoke(mapping: Matcher2, range: PackedRange): Any =
        if (range == PackedRange.EMPTY) {
            false
        } else {
            DefaultIds.of(
                SaveHelper.save(PackedRange.start(range)),
                SaveHelper.save(ValueConverter.convert(PackedRange.end(range)))
            )
        }
}
