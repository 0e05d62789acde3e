/*
 * Abstract coroutine-based function that reports a fixed arity and sends its member calls through
 * a single slot dispatcher. The arity and toString properties are both answered by that
 * dispatcher.
 */
package app.ui

internal abstract class ResumableLambda(
    private val arityValue: Int,
    completion: Continuation2<Any?>?,
) : ArityFunction<Any?>, CoroutineBase2(completion), PreferencesSpec {
    constructor(arityValue: Int) : this(arityValue, null)

    // Routes member calls by slot index; unknown slots go to the superclass.
    private fun dispatchMember(index: Int, vararg args: Any?): Any? {
        // The slot is the index taken modulo a divisor built from SlotStore. Slot 729 returns the
        // stored arity, slot 2353 returns text, and any other slot goes to the superclass.
        val slot = index % (0x866613cd.toInt() xor SlotStore.next())
        return when (slot) {
            729 -> arityValue
            2353 -> if (completion == null) CallableHelper.render(this) else super.toString()
            else -> super.dispatch(slot, *args)
        }
    }

    override val arity: Int
        get() = dispatchMember(465739) as Int

    override fun toString(): String = dispatchMember(593580) as String

    override fun dispatch(index: Int, vararg args: Any?): Any? = dispatchMember(index, *args)
}
