package app.ui

class AdvertiseCoroutine(
  private val scope: ConstraintsOwner,
): suspend (ContentTransferable) -> Unit {
  override suspend fun invoke(
    contentTransferable: ContentTransferable,
  ) {
    val handler = scope.constraints

    handler.invoke(contentTransferable)
  }
}
