package app.ui

import androidx.lifecycle.ViewModel as CloseableScope
import androidx.lifecycle.ViewModelProvider.Factory as ComponentFactory2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass as ReflectedClass

class StateHolder15(private val account: ProfileRepository?) : ComponentFactory2 {
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        var r: Any? = null
        when (i % (0x866613cd.toInt() xor SlotStore.next())) {
            1 -> r = account
            4624 -> r = super.create(os[0] as ReflectedClass<CloseableScope>, os[1] as CreationExtras)
        }
        return r
    }

    override fun <T : CloseableScope> create(c: Class<T>): T {
        return if (c.isAssignableFrom(SettingsViewState::class.java)) {
            SettingsViewState(account) as T
        } else {
            throw IllegalArgumentException()
        }
    }

    override fun <T : CloseableScope> create(ref: ReflectedClass<T>, extras: CreationExtras): T = dispatch(0x87BD9, ref, extras) as T

    override fun <T : CloseableScope> create(c: Class<T>, extras: CreationExtras): T = super.create(c, extras)

    fun currentAccount(): ProfileRepository? = dispatch(0x696B4) as ProfileRepository?
}
