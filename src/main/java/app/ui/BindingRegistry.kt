/*
 * Forwards each target, key and value straight to the target's bind method.
 */
package app.ui

object BindingRegistry : Function3<BindingTarget<*>, BindingKey<*>, Any?, Unit> {
  override fun invoke(
    item: BindingTarget<*>,
    param: BindingKey<*>,
    value: Any?,
  ) {
    item.bind(param, value)
  }
}
