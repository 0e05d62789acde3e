package app.ui

class CallbackAdapter(private val fn: (Any?) -> Unit) : Keyed, Conditional {

    override fun value(): Function<*> = fn

    override fun equals(other: Any?): Boolean {
        if (other !is Keyed || other !is Conditional) return false
        return value() == other.value()
    }

    override fun hashCode(): Int = value().hashCode()

    override fun test(item: Any?) {
        fn.invoke(item)
    }
}
