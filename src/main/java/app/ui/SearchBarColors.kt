/*
 * Holds two color values and a layout state with value semantics. equals compares the colors
 * through Color2.equalsCore and the state with ==, and hashCode combines the same three fields.
 */
package app.ui

internal class SearchBarColors
@Deprecated("Search bars now take the input field as a parameter. TextFieldColors should be passed explicitly to the input field. The `inputFieldColors` parameter will be removed in a future version of the library.")
constructor(
    val c0: Long,
    val c1: Long,
    @Deprecated("Search bars now take the input field as a parameter. TextFieldColors should be passed explicitly to the input field. The `inputFieldColors` property will be removed in a future version of the library.") val c2: LayoutState3,
) {
    // Fills the third field from LayoutStateDefaults.defaultState().
    constructor(c0: Long, c1: Long) : this(c0, c1, LayoutStateDefaults.defaultState())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarColors) return false
        if (!Color2.equalsCore(c0, other.c0)) return false
        if (!Color2.equalsCore(c1, other.c1)) return false
        if (c2 != other.c2) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash takes c0, folds in c1 through HashUtil.mix with factor 31, and then adds the
        // state's hash, covering the same fields that equals checks.
        val result = Color2.hash(c0) * 31
        val mixed = HashUtil.mix(c1, result, 31)
        return c2.hashCode() + mixed
    }
}
