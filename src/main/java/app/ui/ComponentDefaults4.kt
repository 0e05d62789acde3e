/*
 * Holds a flat table of colour keys, shape keys, float fractions and dp sizes, where most later
 * entries alias earlier ones rather than naming a new key.
 */
package app.ui

import androidx.compose.ui.unit.dp

internal object ComponentDefaults4 {

    val color1 = ColorKey.Alpha
    val size1 = 1f
    val color2 = ColorKey.Beta
    val size2 = 0.38f
    /**
     * Aliases copy a value at initialisation, so color3, color4 and color7 all end up as
     * ColorKey.Beta through color2.
     */
    val color3 = color2
    val size3 = 0.12f
    val color4 = color3
    val size4 = 0.38f
    val color5 = ColorKey.Gamma
    val size5 = 0.38f
    val color6 = color5
    val color7 = color4
    val color8 = ColorKey.Delta
    val shape1 = ShapeKey.Alpha
    val size6 = 28.dp
    val size7 = 28.dp
    val color9 = ColorKey.Epsilon
    val color10 = ColorKey.Zeta
    val color11 = ColorKey.Eta
    val color12 = ColorKey.Theta
    val size8 = 24.dp
    val size9 = 24.dp
    val color13 = color9
    val color14 = color10
    val color15 = color11
    val color16 = color14
    val size10 = 16.dp
    val color17 = color13
    val color18 = color16
    val color19 = color15
    /**
     * Chains color19, color15 and color11, so this is ColorKey.Eta.
     */
    val color20 = color19
    /**
     * shape2 and shape3 both resolve to ShapeKey.Alpha.
     */
    val shape2 = shape1
    val size11 = 40.dp
    val size12 = 32.dp
    val size13 = 2.dp
    val shape3 = shape2
    val size14 = 52.dp
    val color21 = ColorKey.Iota
    val color22 = color6
    val color23 = color22
    val color24 = ColorKey.Kappa
    val color25 = color24
    val size15 = 16.dp
    val size16 = 16.dp
    val color26 = color21
    val color27 = color23
    val color28 = color27
    val color29 = color25
    val color30 = color28
    val size17 = 16.dp
    val color31 = color26
    val color32 = color30
    val color33 = color32
    val color34 = color29
    /**
     * Both chains collapse: color35 ends at ColorKey.Gamma through color6, and color36 ends at
     * ColorKey.Kappa through color24.
     */
    val color35 = color33
    val color36 = color34
    val size18 = 24.dp
    val size19 = 24.dp
}
