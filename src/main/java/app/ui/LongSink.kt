package app.ui

object LongSink : (Long) -> Unit {
  override fun invoke(
    value: Long,
  ) = Unit
}
