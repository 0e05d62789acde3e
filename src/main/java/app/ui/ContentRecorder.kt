/*
 * Records the grid content declared by the init block into an interval list, with one interval per
 * items, item or stickyHeader call, each carrying key, span, content type and content lambdas.
 * Sticky headers become single full-line items whose position is also kept in operations.
 * hasTransition turns true once any call supplies a span, and every sticky header supplies one.
 */
package app.ui

class ContentRecorder(init: GridContentScope.() -> Unit) : LayoutIntervalContent<ContentRecorder2>(), GridContentScope {

    val spanLayoutProvider: SpanLayoutProvider = SpanLayoutProvider(this)
    override val intervals: MutableIntervalList<ContentRecorder2> = MutableIntervalList()

    @JvmField
    var operations: IntArrayList2? = null
    var hasTransition: Boolean = false

    /**
     * Runs after the property initializers above, so the calls made by init find intervals and
     * operations already set; placing it before them would reach uninitialised fields.
     */
    init {
        init()
    }

    /**
     * operations is only created by the first sticky header, so with no header this returns an
     * empty list.
     */
    fun operationIndexes(): IntList = operations ?: emptyIntList()

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        span: (SpanScope.(Int) -> ItemSpan)?,
        contentType: (Int) -> Any?,
        itemContent: GridItemScope.(Int, Composer, Int) -> Unit
    ) {
        intervals.addInterval(count, ContentRecorder2(
            key,
            span ?: DefaultSpan,
            contentType,
            itemContent
        ))
        // Only a caller-given span counts; the DefaultSpan fallback leaves hasTransition
        // unchanged.
        if (span != null) hasTransition = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun item(
        key: Any?,
        span: (SpanScope.() -> ItemSpan)?,
        contentType: Any?,
        content: GridItemScope.(Composer, Int) -> Unit
    ) {
        // A single item wraps key and span in fixed lambdas that ignore the index, and wraps
        // content so it fits the indexed signature used by items.
        intervals.addInterval(1, ContentRecorder2(
            key?.let { FixedKeyLambda(it) },
            if (span != null) FixedSpanLambda(span) else DefaultSpan,
            CaptureParams(contentType),
            composableLambdaInstance(-34608120, true, ContentRecorder3(content)) as GridItemScope.(Int, Composer, Int) -> Unit
        ))
        if (span != null) hasTransition = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun stickyHeader(
        key: Any?,
        contentType: Any?,
        content: GridItemScope.(Int, Composer, Int) -> Unit
    ) {
        // The header list is created lazily and kept in the field for later calls.
        val operations = operations ?: IntArrayList2().also { operations = it }
        // Read before item() adds the header, so it is the size the list had just before; e.g. if
        // it is 3, then 3 is stored.
        val index = intervals.size
        operations.add(index)
        // Passing FullLineSpan makes the span non-null, so every sticky header also sets
        // hasTransition.
        item(
            key,
            FullLineSpan.INSTANCE,
            contentType,
            composableLambdaInstance(2045010142, true, StickyHeaderLambda(content, index)) as GridItemScope.(Composer, Int) -> Unit
        )
    }

    companion object {
        val DefaultSpan: SpanScope.(Int) -> ItemSpan = CoroutineStarters.INSTANCE
    }
}
