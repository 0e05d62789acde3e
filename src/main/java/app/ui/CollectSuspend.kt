/*
 * Sends an item of a ChannelRef to target when action, given the item's zero-based index, returns
 * true.
 */
package app.ui

internal suspend fun ChannelRef.collectIndexed(target: SendScope, action: suspend (Int, Any?) -> Boolean) {
   var index: Int = 0
   val iterator = iterator()

   while (iterator.hasNext()) {
      val item: Any? = iterator.next()
      if (action(index++, item)) {
         target.send(item)
      }
   }
}
