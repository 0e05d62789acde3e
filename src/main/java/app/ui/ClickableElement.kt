/*
 * Keyed holder that builds a DirectionalIntrinsics node from interaction and enabled, refreshes
 * existing nodes with both values, and forwards applyTo to onClick.
 */
package app.ui

class ClickableElement(val interaction: InteractionSource, val enabled: Boolean, val onClick: SingleArgFunction<TransitionHolder2, Unit>) : AbstractKeyedHolder<DirectionalIntrinsics>() {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    val other = other as? ClickableElement ?: return false
    // Interaction is matched by identity, and onClick is left out, so elements that differ only in
    // callback compare equal.
    return interaction === other.interaction && enabled == other.enabled
  }

  override fun hashCode(): Int = 31 * interaction.hashCode() + enabled.hashCode()
  override fun applyTo(target: TransitionHolder2) { onClick(target) }
  override fun create(): DirectionalIntrinsics = DirectionalIntrinsics(interaction, enabled)
  override fun update(node: DirectionalIntrinsics) { node.setMode(interaction); node.setReversed(enabled) }
}
