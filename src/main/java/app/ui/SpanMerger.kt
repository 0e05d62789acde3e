/*
 * Takes each field from the first span, else from the second; throws when the second is needed but
 * null.
 */
package app.ui

object SpanMerger : Function2<SpanInfo<*>?, SpanInfo<*>?, SpanInfo<*>> {

    override fun invoke(spanInfo1: SpanInfo<*>?, spanInfo2: SpanInfo<*>?): SpanInfo<*> = SpanInfo(
        name = spanInfo1?.name ?: spanInfo2!!.name,
        style = spanInfo1?.style ?: spanInfo2!!.style,
    )
}
