/*
 * Computes the difference of two Rect3 values with PathContentRenderer.diff, boxes it as a
 * PackedPoint and passes it to the callback.
 */
package app.ui

/**
 * Reporter for diff calculations
 */
class ReportDiffAction(
    @JvmField val callback: Callback3<PackedPoint>
) : Lambda<Unit>(2), Function2<Rect3, Rect3, Unit> {

    override fun invoke(scope: Rect3, slot: Rect3) {
        report(scope, slot)
    }

    fun report(scope: Rect3, slot: Rect3) {
        callback.invoke(PackedPoint.box(PathContentRenderer.diff(scope, slot)))
    }

}
