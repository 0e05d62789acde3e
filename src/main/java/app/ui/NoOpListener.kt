/*
 * Implements RepositoryCallback with an onChange that ignores every change notification.
 */
package app.ui

class NoOpListener : RepositoryCallback {
    override fun onChange() {}
}
