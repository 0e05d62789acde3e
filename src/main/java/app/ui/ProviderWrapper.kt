package app.ui

/**
 * Wrapper which delegates to [provider].
 */
internal class ProviderWrapper(private val provider: () -> StoreOwner)
  : () -> StoreOwner {
  override fun invoke(): StoreOwner {
    return provider()
  }
}
