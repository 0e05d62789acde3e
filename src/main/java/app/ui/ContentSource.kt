/*
 * Requires implementers to expose their node as a ModifierNodeBase.
 */
package app.ui

interface ContentSource : DelegatedOwner {
    override val node: ModifierNodeBase
}
