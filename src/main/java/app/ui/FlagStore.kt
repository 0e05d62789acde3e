/*
 * Persists one boolean flag in a key-value store and pushes it into BankIdBridge on every save,
 * while syncFlag re-pushes the stored value.
 */
package app.ui

import com.weltatro.bus.storage.KeyValueStore

class FlagStore(
    private val store: KeyValueStore,
) {

    fun loadFlag(): Boolean {
        return store.loadBoolean(KEY)
    }

    fun saveFlag(value: Boolean) {
        store.saveBoolean(KEY, value)
        BankIdBridge.get().setActivated(value)
    }

    fun syncFlag() {
        BankIdBridge.get().setActivated(loadFlag())
    }

    companion object {
        private const val KEY = /** @encrypt*/ ""
    }
}
