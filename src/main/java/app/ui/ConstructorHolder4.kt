/*
 * An empty class whose secondary constructor ignores its EmptyHolder32 argument.
 */
package app.ui

internal class ConstructorHolder4() {
  constructor(marker: EmptyHolder32?) : this()
}
