package app.ui

import kotlin.jvm.JvmInline

@JvmInline
public value class ValueWrapper(
  public val `value`: MutableValueHolder<Unit> = createHolder(Unit, defaultHolder())
) {
  public fun notifyChange() {
    value.value = Unit
  }

  // reading the holder registers the caller as an observer
  public fun observe() {
    value.value
  }
}
