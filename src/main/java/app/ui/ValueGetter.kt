/*
 * Supplies a two-argument function that ignores its Matcher2 and returns the MediaCodecInfo2's
 * value.
 */
package app.ui

private val ValueGetter: BinaryFunction2<Matcher2, MediaCodecInfo2, Any?> = { _, b -> b.value }
