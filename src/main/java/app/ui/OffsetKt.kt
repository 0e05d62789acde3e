/*
 * Computes offsets relative to an anchor and margin, with the isRtl flag choosing between a raw
 * value and an anchor-relative value. Several helpers just call another helper with isRtl
 * inverted.
 */
package app.ui

public inline fun getStartOffset(offset: Int, anchor: Int, isRtl: Boolean): Int = getRelativeStart(offset, anchor, !isRtl)

public inline fun getIsBefore(offset: Int, anchor: Int, margin: Int, isRtl: Boolean): Boolean = if (isRtl) anchor <= offset else margin - anchor > offset

public inline fun getEndOffset(anchor: Int, margin: Int, isRtl: Boolean): Int = getRelativeEnd(anchor, margin, !isRtl)

public inline fun getIsBeforeNegated(offset: Int, anchor: Int, margin: Int, isRtl: Boolean): Boolean = getIsBefore(offset, anchor, margin, !isRtl)

/**
 * The checks run in order. Example with offset 5, anchor 3, margin 10 and isRtl false: anchor is
 * below margin, and the negated before-test (3 <= 5) holds, so the result is 5 - 3 = 2.
 */
public inline fun invoke(offset: Int, anchor: Int, margin: Int, isRtl: Boolean = true): Int = when {
    anchor >= margin -> getRelativeEnd(anchor, margin, isRtl)
    getIsBeforeNegated(offset, anchor, margin, isRtl) -> getRelativeStart(offset, anchor, isRtl)
    getIsBefore(offset, anchor, margin, isRtl) -> getStartOffset(offset, anchor, isRtl)
    else -> getEndOffset(anchor, margin, isRtl)
}

public inline fun getRelativeStart(offset: Int, anchor: Int, isRtl: Boolean): Int = if (isRtl) offset else offset - anchor

public inline fun getRelativeEnd(anchor: Int, margin: Int, isRtl: Boolean): Int = if (isRtl) 0 else margin - anchor
