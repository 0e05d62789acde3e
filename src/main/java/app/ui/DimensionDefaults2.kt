/*
 * Supplies default width, height and size from three Marker34 factories.
 */
package app.ui

@SynthesizedClass
class DimensionDefaults2() {
    fun getDefaultWidth() = Marker34.createEmpty()

    fun getDefaultHeight() = Marker34.zero()

    fun getDefaultSize() = Marker34.one()
}
