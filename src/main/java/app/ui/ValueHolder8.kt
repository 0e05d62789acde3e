package app.ui

data class ValueHolder8(override val value: LifecycleListener) : ResolverBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueHolder8) return false

        if (!(this.value == other.value)) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = TextUnmasker.unmask("",
        (SeedStore.current() xor 0xffffa657.toInt()).toShort(),
        (SeedStore.current() xor 0xffffd67d.toInt()).toShort()) + value + ")"
}
