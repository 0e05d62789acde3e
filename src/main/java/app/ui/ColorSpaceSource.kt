/*
 * Sealed interface extending OwnerBase that restates node() as returning a ModifierNodeBase.
 */
package app.ui

public sealed interface ColorSpaceSource : OwnerBase {
    public override fun node(): ModifierNodeBase
}
