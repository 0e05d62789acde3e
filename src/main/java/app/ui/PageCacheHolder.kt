/*
 * Returns the PageCache held by PageCache.currentRef, throwing if that reference holds null.
 */
package app.ui

object PageCacheHolder {
    fun current(): PageCache = PageCache.currentRef().get()!!
}
