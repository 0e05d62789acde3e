/*
 * Passes each accepted value to the wrapped handler; equality and hashing rely on key(), which
 * returns that handler.
 */
package app.ui

class HandlerBinding(val handler: SingleArgFunction) : ValueSink2, Comparable2 {

  override fun accept(value: Any?) {
    handler.invoke(value)
  }

  override fun key(): Marker25<*> = handler

  override fun equals(other: Any?): Boolean {
    // Matches any ValueSink2 that is also Comparable2 and has an equal key, not just another
    // HandlerBinding.
    return other is ValueSink2 &&
      other is Comparable2 &&
      this.key() == other.key()
  }

  override fun hashCode(): Int = key().hashCode()
}
