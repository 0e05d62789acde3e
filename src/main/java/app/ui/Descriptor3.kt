/*
 * Immutable layout descriptor whose equality and hash cover key, name, enabled flag and kind.
 */
package app.ui

@ClassMarker
class Descriptor3(override val key: String,
                  override val name: String?,
                  override val enabled: Boolean,
                  override val kind: DescriptorKind) : LayoutDescriptor {

    /**
     * Only instances of exactly this class can be equal, so subclasses never match; kind is
     * compared by identity and the other fields by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && Descriptor3::class.java == other.javaClass) {
            other as Descriptor3
            if (key != other.key) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (enabled != other.enabled) {
                return false
            }
            return kind === other.kind
        }
        return false
    }

    /**
     * Fields are folded in order with multiplier 31, and a null name contributes 0; kind's hash is
     * added last, with no multiply after it.
     */
    override fun hashCode(): Int {
        val keyHash = key.hashCode() * 31
        val currentName = name
        val withName = (keyHash + (currentName?.hashCode() ?: 0)) * 31
        val withEnabled = HashCombiner.combine(enabled, withName, 31)
        return kind.hashCode() + withEnabled
    }
}
