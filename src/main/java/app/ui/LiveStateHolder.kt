/*
 * Holds one text LiveData seeded with the initial string and leaves input handling to subclasses;
 * dispatch and invoke give numbered access to it.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import vh.ActivationEvent as InputEventArgs

internal abstract class LiveStateHolder(initial: String) {

    abstract fun isAvailable(): Boolean

    abstract fun currentCode(): Int?

    abstract fun onInput(args: InputEventArgs): Boolean

    abstract fun handleKey(character: Char?): Boolean

    abstract fun clearText()

    val liveDataOrNull: MutableLiveData<String> get() = dispatch(6) as MutableLiveData<String>

    companion object {
        const val SIZE = 8
    }

    val liveData = MutableLiveData(initial)

    fun textData(): MutableLiveData<String> = liveData

    /** The code's text: [mask] once for each character of the [count] typed. */
    protected fun formatText(mask: String, count: Int): String = mask.repeat(count)

    /**
     * The id is reduced modulo a divisor derived from SlotStore.slot1(); only remainder 6 yields
     * liveData, and any other gives null.
     */
    protected open fun dispatch(id: Int, vararg args: Any?): Any? =
        when (id % (0x866613cd.toInt() xor SlotStore.slot1())) {
            6 -> liveData
            else -> null
        }

    /**
     * Forwards to dispatch, so subclasses that override dispatch change this too.
     */
    open operator fun invoke(arg0: Int, vararg args: Any?): Any? = dispatch(arg0, *args)
}
