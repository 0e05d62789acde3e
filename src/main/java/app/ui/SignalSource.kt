/*
 * Re-declares every inherited IdentityBinding member as an abstract override, leaving transforms,
 * value and indexed invoke to implementers.
 */
package app.ui

interface SignalSource<P, Q> : IdentityBinding {
    override val transform: (Any) -> Any?

    override val reverseTransform: (Any) -> Any

    override fun invoke(index: Int, vararg args: Any?): Any?

    override val fallbackTransform: (Any) -> Any

    override val value: Any?
}
