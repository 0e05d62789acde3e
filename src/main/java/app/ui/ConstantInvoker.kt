package app.ui

/** Returns the same [value] for every index it is invoked with. */
class ConstantInvoker(val value: Any?) : Function1<Any?, Any?> {
    fun valueAt(index: Int): Any? = value

    override fun invoke(p1: Any?): Any? = valueAt((p1 as Number).toInt())
}
