package app.ui

/**
 * Calls a method by numeric id and attaches a segment with a count.
 */
internal interface NodeInvoker {
    fun call(methodId: Int, vararg args: Any?): Any?

    fun attach(
        entry: SegmentBase<*>,
        count: Int
    )
}
