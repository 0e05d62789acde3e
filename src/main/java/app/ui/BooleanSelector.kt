/*
 * Picks one of two ranges from a boolean: fallback when it equals the channel's current state,
 * otherwise primary.
 */
package app.ui

class BooleanSelector(
    val channel: ChannelState,
    val fallback: FloatRange2,
    val primary: FloatRange2
) : LambdaBase(1), SingleArgFunction<Boolean, FloatRange2> {
    override fun invoke(value: Boolean): FloatRange2 = select(value)

    fun select(value: Boolean): FloatRange2 = if (value == channel.state.value as Boolean) {
        fallback
    } else {
        primary
    }
}
