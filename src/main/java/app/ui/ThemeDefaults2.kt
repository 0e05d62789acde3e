/*
 * Holds shared theme defaults: two provider instances created once, and three fixed font weight
 * styles.
 */
package app.ui

object ThemeDefaults2 {
    private val primary = Providers.create()
    private val secondary = Providers.create()

    /**
     * Returns the extra-bold style, while getSecondary returns the normal style.
     */
    fun getPrimary(): WeightStyle {
        return fontWeightNormal
    }

    fun getSecondary(): WeightStyle {
        return fontWeightThin
    }

    fun getPrimaryDisplay(): NamedValue4 {
        return primary
    }

    fun getSecondaryDisplay(): NamedValue4 {
        return secondary
    }

    fun getSemi(): WeightStyle {
        return fontWeightSemi
    }

    private val fontWeightNormal = WeightStyle.extraBold()
    private val fontWeightThin = WeightStyle.normal()
    private val fontWeightSemi = WeightStyle.semiBold()
}
