/*
 * Pairs an optional EmptyValue4 with an optional ModeConfig.
 */
package app.ui

data class ValuePair2(
    val first: EmptyValue4?,
    val second: ModeConfig?
) {
    /**
     * Both secondary constructors leave first null, and ValuePair2() resolves here with zeroMode
     * false.
     */
    constructor(zeroMode: Boolean = false) : this(null, ModeConfig(zeroMode))
    constructor(label: Int) : this(null, ModeConfig(label))
}
