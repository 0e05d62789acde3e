package app.ui

/**
 * Eight values, picked in pairs by a boolean.
 */
class ColorGroup(
    val valueA: Long,
    val valueB: Long,
    val valueC: Long,
    val valueD: Long,
    val valueE: Long,
    val valueF: Long,
    val valueG: Long,
    val valueH: Long,
) {
    /**
     * Returns valueA when [checked] is true and valueE otherwise.
     */
    fun pickAOrE(checked: Boolean) = if (checked) valueA else valueE

    /**
     * Returns valueB when [checked] is true and valueF otherwise.
     */
    fun pickBOrF(checked: Boolean) = if (checked) valueB else valueF

    /**
     * Returns valueC when [checked] is true and valueG otherwise.
     */
    fun pickCOrG(checked: Boolean) = if (checked) valueC else valueG

    /**
     * Returns valueD when [checked] is true and valueH otherwise.
     */
    fun pickDOrH(checked: Boolean) = if (checked) valueD else valueH

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other == null || other !is ColorGroup) {
            return false
        }
        if (!valueA.equalsCore(other.valueA)) {
            return false
        }
        if (!valueB.equalsCore(other.valueB)) {
            return false
        }
        if (!valueC.equalsCore(other.valueC)) {
            return false
        }
        if (!valueD.equalsCore(other.valueD)) {
            return false
        }
        if (!valueE.equalsCore(other.valueE)) {
            return false
        }
        if (!valueF.equalsCore(other.valueF)) {
            return false
        }
        if (!valueG.equalsCore(other.valueG)) {
            return false
        }
        if (!valueH.equalsCore(other.valueH)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = valueA.hash()
        result = 31 * result + valueB.hash()
        result = 31 * result + valueC.hash()
        result = 31 * result + valueD.hash()
        result = 31 * result + valueE.hash()
        result = 31 * result + valueF.hash()
        result = 31 * result + valueG.hash()
        result = 31 * result + valueH.hash()
        return result
    }

    /**
     * Returns a new instance; an argument equal to 16L keeps this instance's value.
     */
    fun copy(
        valueA: Long = this.valueA,
        valueB: Long = this.valueB,
        valueC: Long = this.valueC,
        valueD: Long = this.valueD,
        valueE: Long = this.valueE,
        valueF: Long = this.valueF,
        valueG: Long = this.valueG,
        valueH: Long = this.valueH,
    ): ColorGroup = ColorGroup(
        if (valueA == 16L) this.valueA else valueA,
        if (valueB == 16L) this.valueB else valueB,
        if (valueC == 16L) this.valueC else valueC,
        if (valueD == 16L) this.valueD else valueD,
        if (valueE == 16L) this.valueE else valueE,
        if (valueF == 16L) this.valueF else valueF,
        if (valueG == 16L) this.valueG else valueG,
        if (valueH == 16L) this.valueH else valueH,
    )
}
