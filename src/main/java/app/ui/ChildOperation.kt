/*
 * Specialises BaseSpec so that each measured line it creates is a MeasuredLine carrying this
 * instance's vertical flag and index table along with the given slots and placeables.
 */
package app.ui

internal class ChildOperation(
    @JvmField val vertical: Boolean,
    @JvmField val table: IndexTable,
    spacing: Int,
    contentPadding: Int,
    layoutDir: LayoutSpec2,
    horizPadding: Extras,
) : BaseSpec(vertical, table, spacing, contentPadding, layoutDir, horizPadding) {

    override fun createLine(
        crossAxisOffset: Int,
        slots: Array<LineSlot>,
        placeables: List<InlineLong>,
        index: Int,
    ): MeasuredLine =
        MeasuredLine(crossAxisOffset, slots, table, placeables, vertical, index)
}
