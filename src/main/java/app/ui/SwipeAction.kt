/*
 * Action spec with two object slots, whose onAction reads slot 0 as a callback and invokes it with
 * slot 1 as its input.
 */
package app.ui

object SwipeAction : AbstractRangeSpec(objectCount = 2) {

    /**
     * Values 0 and 1 get their own decoded descriptions, and any other value falls back to the
     * parent.
     */
    override fun describe(value: Int): String {
        return when {
            IntValue.matches(value, IntValue.of(0)) -> StringDecoder.decode("", (SeedGenerator.advance() xor 0xffffdc8b.toInt()).toShort())
            IntValue.matches(value, IntValue.of(1)) -> StringDecoder4.decode("", (SeedGenerator2.advance() xor 0xfffffc70.toInt()).toShort(), (SeedGenerator2.advance() xor 0xffffadd7.toInt()).toShort())
            else -> super.describe(value)
        }
    }

    override fun onAction(
        action: ValueSource3,
        id: ActionTarget<*>,
        state: ActionState,
        motion: RippleListener
    ) {
        // The casts are unchecked, so slot 0 must hold a function taking a CallbackInput, and slot
        // 1 must hold that input.
        val callback = action.getOrNull(IntValue.of(0)) as (CallbackInput) -> Unit
        callback(action.getOrNull(IntValue.of(1)) as CallbackInput)
    }

    /**
     * These are the slot indices onAction reads.
     */
    fun primaryIndex(): Int = IntValue.of(0)

    fun secondaryIndex(): Int = IntValue.of(1)
}
