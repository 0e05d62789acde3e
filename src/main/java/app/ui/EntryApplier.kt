/*
 * A function object that places each non-null entry on the element it is given. For every entry it
 * packs the entry's size and the x/y point into Position values. It aligns them left-to-right
 * through the registry's key store and unpacks the result into coordinates.
 */
package app.ui

public class EntryApplier(
    private val entries: Array<app.ui.Item4?>,
    private val context: app.ui.ProviderRegistry2,
    private val x: Int,
    private val y: Int,
) : LambdaBase(1), Function1<Element, Unit> {

    public override fun invoke(placeable: Element) {
        // Null slots in the array are skipped, so the array may have gaps.
        for (entry: app.ui.Item4? in entries) {
            if (entry == null) {
                continue
            }

            // Size and offset are packed as (high 32 bits, low 32 bits)
            val l: Long = context.store().keys().align(
                    Position
                            .of(
                                    (entry.width().toLong() shl 32)
                                            or (entry.height().toLong()
                                            and 4294967295L)),
                    Position
                            .of((y.toLong() and 4294967295L) or (x.toLong() shl 32)),
                    PlacementDirection.Ltr)
            // For example, width 3 and height 4 pack to (3 shl 32) or 4. The aligned Long is split
            // back into x and y here.
            placeable.place(entry, PackedInts.getX(l), PackedInts.getY(l))
        }
    }
}
