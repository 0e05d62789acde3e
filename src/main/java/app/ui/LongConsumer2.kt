/*
 * Unwraps a FocusRequesterValue to its packed long, rewraps it, and passes it with the counter to
 * LayoutKt5.getSize.
 */
package app.ui

class LongConsumer2(private val nativeCounter: NativeCounter) : LambdaBase<Unit>(1), SingleArgFunction<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any other argument type throws a ClassCastException.
        p1 as FocusRequesterValue
        accept(p1.packedValue())
    }

    fun accept(lon: Long) {
        LayoutKt5.getSize(nativeCounter, FocusRequesterValue.of(lon))
    }
}
