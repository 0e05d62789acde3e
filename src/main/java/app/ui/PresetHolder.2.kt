/*
 * Exposes Preset.INITIAL as DEFAULT, a JvmField readable as a plain Java field.
 */
package app.ui

interface PresetHolder {
    companion object {
        @JvmField
        val DEFAULT: Preset = Preset.INITIAL
    }
}
