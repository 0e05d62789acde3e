package app.ui

import androidx.lifecycle.ViewModel

/** A model whose texts are the [account]'s stored settings: the value stored under a key, else the given default. */
abstract class SettingsBase(private val account: Account) : ViewModel() {
    fun account(): Account = account

    fun readString(key: String, default: String): String = account.settingsStore.store.loadString(key) ?: default

    fun readInt(key: String?, default: Int?): Int? {
        val store = account.settingsStore.store
        return if (key != null && store.contains(key)) store.loadInt(key) else default
    }

    /** The members a model's own dispatch does not answer; the base answers none. */
    open fun dispatchSuper(id: Int, vararg args: Any?): Any? = null
}
