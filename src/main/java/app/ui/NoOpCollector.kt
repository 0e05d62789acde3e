package app.ui

object NoOpCollector : AbstractKeyedHolder<EventSource>() {
    const val ID: Int = 0

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 1739042953

    override fun serialize(holder: TransitionHolder2) {
        holder.write(CryptoUtil.decrypt("", (RandomSource2.next() xor 10355).toShort()))
    }

    override fun deserialize(key: EventSource) {}

    override fun defaultValue(): EventSource {
        return EventSource()
    }
}
