package app.ui

/** Passes each value on to [function], together with the fixed [bound] as second argument. */
class BoundLongConsumer(@JvmField val function: (Long?, Long?) -> Unit, @JvmField val bound: Long?) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        accept(value)
    }

    fun accept(v: Long?) {
        function.invoke(v, bound)
    }
}
