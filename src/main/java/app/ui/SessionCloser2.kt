package app.ui

/** Passes [builder] to [Builder3.commit] when invoked. */
internal class SessionCloser2(
    private val builder: Builder3,
) : Function1<TransitionFactory, Unit?> {
    override fun invoke(transition: TransitionFactory) {
        Builder3.commit(builder)
    }
}
