package app.ui

/**
 * Lambda that composes the Slider again with the captured arguments.
 *
 * @param value Current Slider value
 * @param onValueChange Called when value changes
 * @param modifier Compose modifier for customization
 * @param enabled Whether the Slider is enabled
 * @param onValueChangeFinished Called when value change ends
 * @param colors Slider colors configuration
 * @param interactionSource Interaction source for tracking user interactions
 * @param steps Number of discrete steps
 * @param thumb Thumb composable slot
 * @param track Track composable slot
 * @param valueRange Valid value range
 */
class ContentLayoutLambda(
    val value: Float,
    val onValueChange: (Float) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val onValueChangeFinished: () -> Unit,
    val colors: ChunkSource,
    val interactionSource: ItemSlots,
    val steps: Int,
    val thumb: @Composable (SliderState) -> Unit,
    val track: @Composable (SliderState) -> Unit,
    val valueRange: SortedRange<Float>,
    val changedFlags: Int,
    val width: Int,
    val height: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Render the Slider composable with all provided parameters
        FloatBits2(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors,
            interactionSource = interactionSource,
            steps = steps,
            thumb = thumb,
            track = track,
            valueRange = valueRange,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            updateChangedFlags(width),
            height
        )
    }
}
