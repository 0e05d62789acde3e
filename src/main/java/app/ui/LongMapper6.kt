package app.ui

class LongMapper6(
    private val layout: PagerLayout
) : (ContentMeasurable, Modifier) -> Dimensions {
    override fun invoke(
        measurable: ContentMeasurable,
        constraints: Modifier
    ): Dimensions =
        layout.measure(
            measurable = measurable,
            constraints = constraints.unbox()
        )
}
