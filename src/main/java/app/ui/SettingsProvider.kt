/*
 * Exposes ValueHolder's default invoker and key set through instance methods that delegate
 * directly.
 */
package app.ui

class SettingsProvider {
    fun getDefaultInvoker(): SynchronizedInvoker {
        return ValueHolder.defaultInvoker()
    }

    fun getKeys(): Set<String> {
        return ValueHolder.keys()
    }
}
