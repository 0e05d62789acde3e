/*
 * Wraps an IntrinsicMeasurer2 in an IntrinsicMeasurePolicy, returned as a WrappedCodec.
 */
package app.ui

fun recalculate(seg: IntrinsicMeasurer2): WrappedCodec {
    return IntrinsicMeasurePolicy(seg)
}
