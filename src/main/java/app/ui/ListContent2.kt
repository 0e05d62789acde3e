package app.ui

private class ListContent2(private val scope: ContentMeasurable, private val pager: PagerLayout) : Function2<Int, Rect2D, List<IconSource>> {
    override fun invoke(page: Int, constraints: Rect2D): List<IconSource> = items(page, constraints)

    // The page content is wrapped in a keyed, tracked lambda before being subcomposed
    fun items(page: Int, constraints: Rect2D): List<IconSource> = scope.subcompose(
        page, trackedLambda(
            -195060736, true, SinkStep(
                pager, page, constraints
            )
        )
    )
}
