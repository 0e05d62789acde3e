/*
 * Builds a new Controller from its no-argument constructor on each call.
 */
package app.ui

internal object EmptyFactory : () -> Controller {
    override fun invoke(): Controller = Controller()
}
