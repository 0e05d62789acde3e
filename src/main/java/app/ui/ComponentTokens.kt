/*
 * Gathers fixed sizes, alpha levels, colors and a text style as properties of one object. Sizes
 * come from dp literals or SpacingDefaults2 helpers. Many entries are aliases that copy an earlier
 * entry, so long chains of names resolve to a few ColorSpec values. Changing a base entry changes
 * every alias below it.
 */
package app.ui

object ComponentTokens {
    const val IntZero = 0

    val ThumbSize = 32.dp
    val ThumbShape = ShapeKind.Circle
    val NoColor = ColorSpec.Unset

    val DisabledAlpha = 0.38f

    val TrackHeight = SpacingDefaults2.dp25()
    val TickSize = SpacingDefaults2.dp4()
    /**
     * ThumbColor is NoColor, which is ColorSpec.Unset. ThumbFillColor, ActiveThumbColor,
     * HoverColor and InverseSurfaceColor all resolve to this same value through the chain.
     */
    val ThumbColor = NoColor

    val ThumbBorderWidth = SpacingDefaults2.dp8()

    val HoverAlpha = 0.12f

    val ValueLabelPadding = SpacingDefaults2.dp4()
    val ValueLabelSize = SpacingDefaults2.dp16()

    val PressedAlpha = SpacingDefaults2.dp4()

    val TrackColor = ColorSpec.Active

    val OutlineColor = ColorSpec.Outline

    val TrackStrokeWidth = SpacingDefaults2.dp8()

    val ThumbFillColor = ThumbColor

    val StrokeAlpha = 0.12f

    val ActiveThumbColor = ThumbFillColor

    val FocusAlpha = 0.12f

    /**
     * TrackFillColor resolves to ColorSpec.Active through TrackColor.
     */
    val TrackFillColor = TrackColor
    val FocusRingWidth = SpacingDefaults2.dp8()
    val FocusRingOffset = SpacingDefaults2.dp4()

    val ZeroDp = 0.dp

    val IconPadding = SpacingDefaults2.dp8()

    val IconSpacing = SpacingDefaults2.dp8()

    val PrimaryColor = ColorSpec.Primary

    val StateLayerPadding = SpacingDefaults2.dp8()

    val SecondaryColor = ColorSpec.Secondary

    val FullAlpha = 1.dp

    val TickPadding = SpacingDefaults2.dp8()

    val OnPrimaryColor = ColorSpec.OnPrimary

    val LabelTextStyle = TextStyleToken.Label

    val SurfaceColor = ColorSpec.Surface
    /**
     * The following all resolve to ColorSpec.Surface, so editing SurfaceColor recolors every one
     * of them: ContainerColor through Surface5Color, the OnSurface colors, TrackOutlineColor,
     * TrackOutlineAlias, DividerColor, and DividerAlias through DividerAliasC.
     */
    val ContainerColor = SurfaceColor

    val Surface3Color = ContainerColor
    val Surface4Color = Surface3Color
    val Surface5Color = Surface4Color

    /**
     * ActiveColor, the label, text and selected colors, and DividerAliasE through DividerAliasI
     * all resolve to ColorSpec.Primary.
     */
    val ActiveColor = PrimaryColor
    val ActiveLabelColor = ActiveColor
    val ActiveTextColor = ActiveLabelColor

    val SelectedColor = ActiveTextColor
    val SelectedTextColor = SelectedColor

    val IconSize = 18.dp

    val HoverColor = ActiveThumbColor
    val DisabledContentAlpha = 0.38f

    val OnSurfaceColor = Surface5Color
    val OnSurfaceVariantColor = OnSurfaceColor

    val OnSurfaceMutedColor = OnSurfaceVariantColor
    val TrackOutlineColor = OnSurfaceMutedColor

    val TrackOutlineAlias = TrackOutlineColor
    val OutlineTone = ColorSpec.Inverse

    /**
     * OutlineToneA through OutlineToneD all equal ColorSpec.Inverse.
     */
    val OutlineToneA = OutlineTone
    val OutlineToneB = OutlineToneA
    val OutlineToneC = OutlineToneB
    val OutlineToneD = OutlineToneC

    val InverseSurfaceColor = HoverColor
    val PressedContentAlpha = 0.38f

    val DividerAlias = TrackOutlineAlias
    val DividerColor = DividerAlias

    val DividerAliasA = DividerColor
    val DividerAliasB = DividerAliasA
    val DividerAliasC = DividerAliasB
    val DividerAliasE = SelectedTextColor
    val DividerAliasF = DividerAliasE
    val DividerAliasG = DividerAliasF
    val DividerAliasH = DividerAliasG
    val DividerAliasI = DividerAliasH
}
