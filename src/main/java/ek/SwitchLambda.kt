/*
 * Holds every argument of a Switch call so that a later recomposition can call Switch again with
 * the same values. The captured changed flags are passed through ChangedFlags.update, and the
 * default flags are passed unchanged.
 */
package ek

internal class SwitchLambda(
    private val checked: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val arrangement: ArrangementSpec,
    private val shape: ShapeSpec,
    private val colors: BorderStroke2,
    private val elevation: ChunkSource,
    private val content: (Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            arrangement = arrangement,
            shape = shape,
            colors = colors,
            elevation = elevation,
            content = content,
            composer,
            ChangedFlags.update(changedFlags or 1),
            defaultFlags
        )
    }
}
