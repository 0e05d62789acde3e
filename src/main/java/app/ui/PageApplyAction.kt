/*
 * When the page found for a request id differs from the current one, caches its entry and reports
 * that page, then stores success, requests focus and clears pending.
 */
package app.ui

class PageApplyAction(
    private val owner: PageHolder,
) : (Boolean, Long) -> Unit {
    override fun invoke(success: Boolean, requestId: Long) {
        val (newPage, entry) = owner.findPage(requestId, owner.currentPage())
        if (newPage != owner.currentPage()) {
            owner.cacheHolder().put(entry)
            owner.onPageChanged()(newPage)
        }
        owner.setFlag(success)
        owner.focusTarget().request()
        owner.setPending(false)
    }
}
