/*
 * Singleton keyed holder that creates a FocusTracker, names itself for inspection and leaves
 * existing nodes unchanged on update.
 */
package app.ui

object EmptyState : AbstractKeyedHolder<FocusTracker>() {

    override fun create(): FocusTracker = FocusTracker()

    override fun inspect(info: TransitionHolder2) {
        info.setName(StringCodec.decode("", (PadSeed.value() xor 0x1bf4).toShort()))
    }

    override fun update(node: FocusTracker) {}

    /**
     * Only this single object equals itself, so a constant hashCode stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int = -1929324230
}
