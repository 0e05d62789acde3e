/*
 * Exposes two Flag2 values, each fetched from its factory on every read.
 */
package app.ui

@ClassMarker
class PresetHolder {

    val emptyFlag: Flag2
        get() = Flag2.empty()

    val offFlag: Flag2
        get() = Flag2.off()
}
