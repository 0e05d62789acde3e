/*
 * Callback that stores a packed pair in the playback controller's position state, made of the
 * page's first x value and the captured position, and then calls the controller's
 * onPositionChange.
 */
package app.ui

class UpdateStateLambda(
    private val playback: PlaybackController,
    private val position: Long
) : (PageSource<PackedInts, Vector2>) -> Unit {

    fun updatePosition(page: PageSource<PackedInts, Vector2>) {
        playback.positionState = PackedInts.of(page.first().x, this.position)
        // The notification runs after the assignment, so anything it triggers reads the new
        // position state.
        playback.onPositionChange.invoke()
    }

    override fun invoke(page: PageSource<PackedInts, Vector2>) {
        updatePosition(page)
    }
}
