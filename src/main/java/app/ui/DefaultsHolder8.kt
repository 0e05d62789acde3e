/*
 * Holder that ignores its optional marker and returns empty value ranges.
 */
package app.ui

class DefaultsHolder8() {

    constructor(marker: EmptyHolder32?) : this()

    fun emptyRange(): ValueRange = ValueRange.empty()
}
