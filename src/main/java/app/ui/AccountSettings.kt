package app.ui

import com.weltatro.bus.storage.KeyValueStore

/** The account's settings over the application's key-value store. */
class AccountSettings(val store: KeyValueStore)
