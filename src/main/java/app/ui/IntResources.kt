/*
 * Exposes the start and end values of Index through instance methods.
 */
package app.ui

class IntResources {
    fun startIndex(): Int = Index.start()
    fun endIndex(): Int = Index.end()
}
