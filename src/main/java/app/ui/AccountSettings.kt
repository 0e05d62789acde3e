package app.ui

import com.weltatro.bus.storage.KeyValueStore

/** The account's settings over the application's key-value store. */
class AccountSettings(val store: KeyValueStore) {
    /** The identity list's mode (Account.MODE_NORMAL, MODE_REASSOCIATE, MODE_REGISTER). */
    fun setMode(mode: Int) {
        store.saveInt(KEY_MODE, mode)
    }

    fun mode(): Int = store.loadInt(KEY_MODE)

    private companion object {
        const val KEY_MODE = "identity_list_mode"
    }
}
