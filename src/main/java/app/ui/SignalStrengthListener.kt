package app.ui

/** Forwards each reported [Percentage] to the session's dispatcher. */
internal class SignalStrengthListener(
    private val session: PlayerSession,
) : (Percentage) -> Unit {
    override fun invoke(percentage: Percentage) {
        session.dispatcher().setPosition((percentage.value))
    }
}
