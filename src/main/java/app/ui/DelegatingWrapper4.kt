package app.ui

class DelegatingWrapper4(@JvmField val block: Function1<Any?, Unit>) : Keyed, Comparable2 {
    override fun key(): Function<*> = block

    override fun equals(other: Any?): Boolean = other is Keyed && other is Comparable2 && key() == other.key()

    override fun hashCode(): Int = key().hashCode()

    override fun accept(p0: Any?) {
        block.invoke(p0)
    }
}
