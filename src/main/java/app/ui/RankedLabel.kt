package app.ui

/**
 * Immutable rank and label pair returned through the ComponentBase accessors.
 */
internal data class RankedLabel(val rank: Int, val label: String) : ComponentBase() {
    override fun labelText(): String = label
    override fun rankValue(): Int = rank
}
