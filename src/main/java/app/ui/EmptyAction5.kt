/*
 * Singleton callback that does nothing when invoked, usable wherever a () -> Unit is needed.
 */
package app.ui

private object EmptyAction5 : () -> Unit {
    override operator fun invoke() {}
}
