/*
 * Adapts an Offset callback, read from a value provider at each call, into a function taking Any?.
 */
package app.ui

class ValueInvoker(
    target: ValueProvider3<out SingleArgFunction<in Offset, Unit>>,
) : LambdaBase(1), SingleArgFunction<Any?, Unit> {
    /**
     * This unchecked cast only drops the out-projection and is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val target: ValueProvider3<SingleArgFunction<Offset, Unit>> =
        target as ValueProvider3<SingleArgFunction<Offset, Unit>>

    override fun invoke(p1: Any?) {
        // An argument that is not an Offset throws ClassCastException; otherwise it is packed to a
        // Long and handed to invokeWith.
        invokeWith((p1 as Offset).packed())
    }

    /**
     * Unpacks the offset and hands it to the current callback.
     */
    fun invokeWith(offsetPacked: Long) {
        // target.value is read again on every call rather than being cached.
        target.value.invoke(Offset.fromPacked(offsetPacked))
    }
}
