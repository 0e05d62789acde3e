package app.ui

class AdvertiseResultHandler(
  private val scope: Constraints,
  private val builder: Builder3,
  private val item: Item4,
): (Canvas2) -> Unit {
  override fun invoke(
    canvas: Canvas2,
  ) {
    val resource: Item2? = canvas.flowItem
    resource?.let { handledPayload: Item2 ->
      when {
        !scope.isReady -> builder.onNotReady(
          handledPayload,
        )

        else -> builder.onReady(
          handledPayload,
        )
      }
    }

    canvas.draw(
      item,
      0,
      fraction = 0.0f,
    )
  }
}
