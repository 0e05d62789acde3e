/*
 * Builds slot styles and brushes from tones. The palette-based factories read ToneSources.palette
 * on every call, while baseBrush and overlayBrush use fixed ToneDefaults tones. Each factory takes
 * a variant, 0 by default, and passes it unchanged into the result. Two-tone results take their
 * tones in the order the name gives them, so primaryTertiaryStyle and tertiaryPrimaryStyle differ
 * only in that order.
 */
package app.ui

object RenderFactory {
    const val DEFAULT_SLOT = 0

    fun primaryStyle(variant: Int = 0): SlotStyle {
        return SingleToneStyle(ToneSources.palette.primaryTone(), variant)
    }

    fun secondaryBrush(variant: Int = 0): SlotBrush {
        val palette = ToneSources.palette
        // The same secondary tone is passed twice, so both tones of this TwoToneBrush match.
        // accentBrush does the same with the accent tone.
        return TwoToneBrush(palette.secondaryTone(), palette.secondaryTone(), variant)
    }

    fun tertiaryStyle(variant: Int = 0): SlotStyle {
        return SingleToneStyle(ToneSources.palette.tertiaryTone(), variant)
    }

    fun primaryTertiaryStyle(variant: Int = 0): SlotStyle {
        val palette = ToneSources.palette
        return TwoToneStyle(palette.primaryTone(), palette.tertiaryTone(), variant)
    }

    fun accentBrush(variant: Int = 0): SlotBrush {
        val palette = ToneSources.palette
        return TwoToneBrush(palette.accentTone(), palette.accentTone(), variant)
    }

    fun baseBrush(variant: Int = 0): SlotBrush {
        return SingleToneBrush(ToneDefaults.baseTone(), variant)
    }

    fun tertiaryPrimaryStyle(variant: Int = 0): SlotStyle {
        val palette = ToneSources.palette
        return TwoToneStyle(palette.tertiaryTone(), palette.primaryTone(), variant)
    }

    fun overlayBrush(variant: Int = 0): SlotBrush {
        return SingleToneBrush(ToneDefaults.overlayTone(), variant)
    }

    fun neutralTertiaryStyle(variant: Int = 0): SlotStyle {
        val palette = ToneSources.palette
        return TwoToneStyle(palette.neutralTone(), palette.tertiaryTone(), variant)
    }
}
