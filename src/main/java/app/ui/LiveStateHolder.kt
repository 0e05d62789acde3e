package app.ui

import androidx.lifecycle.MutableLiveData

internal abstract class LiveStateHolder(initial: String) {

    abstract fun isActive(): Boolean

    abstract fun count(): Int?

    abstract fun handleKey(event: InputEventArgs): Boolean

    abstract fun handleChar(char: Char?): Boolean

    abstract fun reset()

    val liveDataOrNull: MutableLiveData<String> get() = dispatch(6) as MutableLiveData<String>

    companion object {
        const val SIZE = 8
    }

    val liveData = MutableLiveData(initial)

    private fun dispatch(id: Int, vararg args: Any?): Any? =
        when (id % (0x866613cd.toInt() xor SlotStore.slot1())) {
            6 -> liveData
            else -> null
        }

    open operator fun invoke(arg0: Int, vararg args: Any?): Any? = dispatch(arg0, *args)
}
