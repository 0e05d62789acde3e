/*
 * Bundles six optional IntAction handlers, with a shared all-null default; two configs are equal
 * only when every slot holds the same handler instance or both are null.
 */
package app.ui

class FlowConfig2(
    val first: SingleArgFunction<IntAction, Unit>? = null,
    val second: SingleArgFunction<IntAction, Unit>? = null,
    val third: SingleArgFunction<IntAction, Unit>? = null,
    val fourth: SingleArgFunction<IntAction, Unit>? = null,
    val fifth: SingleArgFunction<IntAction, Unit>? = null,
    val sixth: SingleArgFunction<IntAction, Unit>? = null
) {
    // Compares the handlers by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowConfig2) return false
        return first === other.first && second === other.second && third === other.third &&
            fourth === other.fourth && fifth === other.fifth && sixth === other.sixth
    }

    override fun hashCode(): Int {
        // A null handler counts as 0 and each slot is folded in with multiplier 31, so the
        // all-null DEFAULT hashes to 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        result = 31 * result + (fifth?.hashCode() ?: 0)
        result = 31 * result + (sixth?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Shared instance whose six handlers are all null.
         */
        val DEFAULT = FlowConfig2()
    }
}
