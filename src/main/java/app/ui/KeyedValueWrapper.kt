/*
 * Adapts a one-argument function to the update interface and forwards each update to it. Equality
 * and hashing go through that function, so two wrappers around one function compare equal.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter

class KeyedValueWrapper(val onUpdate: Function1<Any, Unit>) : HashedEqaulsHashCodeWithValue, FunctionAdapter {

  override fun update(value: Any) {
    onUpdate.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is HashedEqaulsHashCodeWithValue || other !is FunctionAdapter) return false
    return functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int = functionDelegate.hashCode()

  override val functionDelegate: Function<*>
    get() = onUpdate
}
