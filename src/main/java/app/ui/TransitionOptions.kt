/*
 * Bundles transition settings as a value with field-by-field equality. Both secondary constructors
 * delegate to the primary one and fill in the fields they omit. Instances built through any
 * constructor therefore compare equal whenever all five fields match.
 */
package app.ui

/**
 * Options for a transition: whether it is [enabled], whether the transitioned element is
 * [visible], which [type] of transition is used, and whether it should [fade] and [slide].
 */
class TransitionOptions(
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val type: TransitionType = TransitionType.Default,
    val fade: Boolean = true,
    val slide: Boolean = true
) {

    /**
     * Omits type and slide, which become TransitionType.Default and true.
     */
    constructor(
        enabled: Boolean = true,
        visible: Boolean = true,
        fade: Boolean = true
    ) : this(enabled, visible, TransitionType.Default, fade, true)

    /**
     * Hidden from source callers but kept in bytecode; fade and slide both become true.
     */
    @Deprecated("Maintained for binary compatibility", level = DeprecationLevel.HIDDEN)
    constructor(
        enabled: Boolean = true,
        visible: Boolean = true,
        type: TransitionType = TransitionType.Default
    ) : this(enabled, visible, type, true, true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionOptions) return false

        if (enabled != other.enabled) return false
        if (visible != other.visible) return false
        if (type != other.type) return false
        if (fade != other.fade) return false
        return slide == other.slide
    }

    /**
     * Combines the same five fields in the same order as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fade.hashCode()
        result = 31 * result + slide.hashCode()
        return result
    }
}
