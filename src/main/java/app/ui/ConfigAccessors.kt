/*
 * Exposes ten integer flag values by forwarding each getter to the matching read function on
 * ConfigValues, so every call reads again and nothing is cached. The secondary constructor ignores
 * its marker and delegates to the empty constructor, and every static function in the companion
 * does nothing and returns Unit.
 */
package app.ui

class ConfigAccessors() {
    constructor(marker: ConstructorMarker?) : this()

    fun flagsA(): Int = ConfigValues.readFlagsA()
    fun flagsB(): Int = ConfigValues.readFlagsB()
    fun flagsC(): Int = ConfigValues.readFlagsC()
    fun flagsD(): Int = ConfigValues.readFlagsD()
    fun flagsE(): Int = ConfigValues.readFlagsE()
    fun flagsF(): Int = ConfigValues.readFlagsF()
    fun flagsG(): Int = ConfigValues.readFlagsG()
    fun flagsH(): Int = ConfigValues.readFlagsH()
    fun flagsI(): Int = ConfigValues.readFlagsI()
    fun flagsJ(): Int = ConfigValues.readFlagsJ()

    companion object {
        @JvmStatic fun noOpA() = Unit
        @JvmStatic fun noOpB() = Unit
        @JvmStatic fun noOpC() = Unit
        @JvmStatic fun noOpD() = Unit
        @JvmStatic fun noOpE() = Unit
        @JvmStatic fun noOpF() = Unit
        @JvmStatic fun noOpG() = Unit
        @JvmStatic fun noOpH() = Unit
        @JvmStatic fun noOpI() = Unit
        @JvmStatic fun noOpJ() = Unit
    }
}
