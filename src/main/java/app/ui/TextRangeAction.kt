/*
 * Maps start and end to scope offsets, takes the range between them, packs it and stores it on the
 * owner.
 */
package app.ui

class TextRangeAction(
  @JvmField val owner: SelectionOwner,
  @JvmField val start: Int,
  @JvmField val end: Int
) : LambdaBase<Unit>(1), Function1<RangeScope, Unit> {
  override operator fun invoke(scope: RangeScope) {
    this.owner.setRange(
        scope.pack0(scope.ranges().between(scope.offset(this.start), scope.offset(this.end))))
  }
}
