/*
 * For each span, resets playback when its text differs from the selected range's text, sets
 * position and max to the configured duration, runs the session's handler on the span and
 * invalidates the view.
 */
package app.ui

class ViewUpdater4(private val session: PlayerSession) : LambdaBase(1),
    SingleArgFunction<AnnotatedSpan, Unit> {

    override fun invoke(p1: AnnotatedSpan) {
        val text = p1.text
        val selected = session.selectedRange
        if (text != selected?.text) {
            session.playbackState = PlaybackState.IDLE
            if (session.isPlaying) {
                session.isPlaying = false
            } else {
                session.isLoading = false
            }
        }
        val data = LocationMath.config
        session.position = data.duration
        session.max = data.duration
        PlayerSession.handlerFor(session)(p1)
        session.view().invalidate()
    }
}
