/*
 * Sends events to a block and forwards lifecycle calls to the object returned by cache.get().
 */
package app.ui

class DelegatingHandler(
    val cache: Cache2,
    val block: Function1<Event, Unit>
) : LifecycleCallbacks2 {

    /**
     * The block always runs first, and the result is true only when the mapped entry differs from
     * what isMatch returns.
     */
    override fun handle(event: Event): Boolean {
        block(event)
        val entry = DragEventMapper.map(event)
        val previous = cache.get().isMatch(entry)
        return entry != previous
    }

    override fun onBegin(event: Event) {
        cache.get().beginAction()
    }

    override fun onEnd(event: Event) {
        cache.get().endAction()
    }

    override fun onPause(event: Event) {
        cache.get().pauseAction()
    }

    override fun onResume(event: Event) {
        cache.get().resumeAction()
    }
}
