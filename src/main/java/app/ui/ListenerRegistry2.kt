/*
 * Contract for adding and removing Consumer2 callbacks that take Int values.
 */
package app.ui

@Metadata2
interface ListenerRegistry2 {
  fun addListener(listener: Consumer2<Int>)

  fun removeListener(listener: Consumer2<Int>)
}
