package app.ui

/**
 * Reads the provider's nested value only when invoked, so the current Context3 is returned.
 */
internal class LazyValueProvider(
  private val provider: Holder2<MutableValueHolder<Context3>>,
) : Lambda<Context3>(0), Function0<Context3> {

  public override operator fun invoke(): Context3 = this.provider.value.value
}
