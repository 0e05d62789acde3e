package app.ui

interface AdvertiseChannel<T> : ClosableReceiver<T> {
  override fun close()

  override suspend fun receive(): T

  suspend fun send(
    resource: T,
  )
}
