package app.ui

/**
 * Unwraps a Position into its Long value and stores a freshly wrapped Position into the state.
 */
class UpdateTimestampAction(
    private val state: ComposeFunction2
): Lambda<Unit>(1), Function1<Position, Unit> {
    override fun invoke(position: Position) = updateTimestamp(position.value)
    fun updateTimestamp(timestamp: Long) {
        state.set(Position.put(timestamp))
    }
}
