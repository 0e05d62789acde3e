package app.ui

/**
 * Stores a value in the holder's table under [key] while it has a value, and removes [key]
 * otherwise. Changes are made under the holder's lock.
 */
internal class MapUpdateAction(private val holder: MapHolder, private val key: ParamScope) : (ReadableValue) -> Unit {
  override fun invoke(value: ReadableValue) {
      synchronized(holder.lockObject()) {
        if (value.hasValue()) {
          holder.table().put(key, value)
        } else {
          holder.table().remove(key)
        }
      }
    }
}
