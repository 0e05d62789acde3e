package app.ui

import kotlin.math.abs

/**
 * Returns a page index taken from the pager state, passed through coerce.
 */
class IndexSupplier(
    val state: PagerState,
) : LambdaBase(0), Function0<Int> {
    override operator fun invoke(): Int = state.run {
        // An idle pager gives currentPage. Otherwise a target other than -1 wins. Next,
        // currentPageFraction is used once |currentPageOffset| reaches |targetPageOffset|, plus
        // one when going forward.
        val idx = if (!isScrollInProgress()) currentPage
        else if (targetPage != -1) targetPage
        else if (abs(currentPageOffset) >= abs(targetPageOffset))
            if (state.isForward()) currentPageFraction + 1 else currentPageFraction
        else currentPage
        coerce(idx)
    }
}
