/*
 * Declares execute, which takes a Tagged<T> and returns a T.
 */
package app.ui

interface ScopeExecutor {
    fun <T> execute(block: Tagged<T>): T
}
