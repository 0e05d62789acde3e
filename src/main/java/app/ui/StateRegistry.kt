/*
 * Keeps a single map of string keys to publish states: stateOf creates a state on first use and
 * returns the existing one after that, while update replaces a state's value or creates one. Only
 * markInitialized sets the initialized flag.
 */
package app.ui

import androidx.compose.runtime.ComposeCompilerApi

object StateRegistry {
    private val states = HashMap<String, MutablePublishState<Any?>>()
    private var initialized = false

    @ComposeCompilerApi
    @Suppress("UNCHECKED_CAST")
    fun <T> stateOf(key: String, initial: T): PublishState<T> {
        // Later calls with the same key ignore initial, since getOrPut keeps the first state
        // stored.
        val st = states.getOrPut(key) { initial.asPublishState() }
        return st as PublishState<T>
    }

    fun update(key: String, value: Any) {
        val st = states[key]
        if (st == null) {
            states[key] = value.asPublishState()
        } else {
            st.value = value
        }
    }

    @ComposeCompilerApi
    fun initialize() {}

    fun isInitialized() = initialized

    fun markInitialized() { initialized = true }
}
