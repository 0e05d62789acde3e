/*
 * Hands out AbstractKeyedHolder values from three of its static accessors, one per method, storing
 * nothing itself.
 */
package app.ui

class RowDataFactory {
    fun create(): AbstractKeyedHolder {
        return AbstractKeyedHolder.instance()
    }

    fun createAlternate(): AbstractKeyedHolder {
        return AbstractKeyedHolder.companionFirst()
    }

    fun createSecond(): AbstractKeyedHolder {
        return AbstractKeyedHolder.companionSecond()
    }
}
