/*
 * Unpacks each received FocusRequesterValue and passes it with counter to update.
 */
package app.ui

class ValueUpdateCallback(
    val counter: NativeCounter,
) : SingleArgFunction<FocusRequesterValue, Unit> {
    override fun invoke(
        packed: FocusRequesterValue,
    ) {
        val value = packed.unpack()
        update(counter, value)
    }
}
