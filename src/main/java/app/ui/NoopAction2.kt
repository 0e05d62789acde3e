/*
 * A NavService that is also a four-argument function and ignores all its inputs.
 */
package app.ui

internal object NoopAction2 : NavService(4), (Any?, Any?, Any?, Boolean) -> Unit {
    override fun invoke(
        state: Any?,
        body: Any?,
        view: Any?,
        peerVisible: Boolean
    ) {  }
}
