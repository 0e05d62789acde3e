package app.ui

/** Node that forwards its input callbacks to [delegate]. */
@Marker4
class DelegatedSource(
  private var source: Function0<Unit>,
) : BaseState(), Callbacks {
  private val lazyHolder: LocationCallback by LazyFactory.withDefault(LazyMode.DEFAULT, ProviderLambda(this))

  fun getSource(): Function0<Unit> = source

  private val delegate: ObservableFlag = wrapDelegate(ObservableFlag(SeedDelegate(this)))

  fun getDelegate(): ObservableFlag = delegate

  fun replaceSource(source: Function0<Unit>) {
    this.source = source
  }

  override fun onCancel() {
    delegate.onCancel()
  }

  override fun sizeHint(): Long = delegate.sizeHint()

  override fun onEvent(event: InputEvent, pass: EventPass, bounds: Long) {
    delegate.onEvent(event, pass, bounds)
  }

  /** Retrieves the cached value from the inner holder. */
  companion object Api {
    @JvmStatic
    fun lookup(holder: DelegatedSource): LocationCallback = holder.lazyHolder
  }

}
