/*
 * Open base class whose attach takes a scope and does nothing.
 */
package app.ui

internal open class ScopeConsumer {
    open fun attach(scope: CloseableScope) {
    }

}
