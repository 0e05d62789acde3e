/*
 * Builds a suspend TaskScope block that loads pages, then releases holder from context's cache and
 * hides context, even if loading throws.
 */
package app.ui

fun saveState(
    repository: PageRepository,
    context: CacheNode2,
    holder: LongWrapper2
): suspend TaskScope.() -> Unit = {
    try {
        repository.loadPages()
    } finally {
        CacheNode2.getCache(context).release(holder)
        VisibilityHelper.hide(context)
    }
}
