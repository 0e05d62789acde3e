/*
 * A Region2 that also carries a float scale factor.
 */
package app.ui

class ScaledSpan(
    start: Long,
    end: Int,
    flags: Int,
    val scale: Float
) : Region2(start, end, flags)
