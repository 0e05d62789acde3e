/*
 * Supplies default values through getDefaults, while the static init does nothing.
 */
package app.ui

@StabilityMarker
class Bootstrap {
    fun getDefaults(): DefaultValues {
        return DefaultValues.create()
    }

    companion object {
        @JvmStatic
        fun init() {
        }
    }
}
