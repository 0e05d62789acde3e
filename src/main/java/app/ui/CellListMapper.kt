/*
 * Rebuilds an ImmutableItemList from a stored list by restoring each element with the saver for
 * LocaleTag.DEFAULT, keeping order and size.
 */
package app.ui

import java.util.ArrayList

object CellListMapper : (Any) -> ImmutableItemList {
    override fun invoke(it: Any): ImmutableItemList {
        val list = it as List<*>
        val items = ArrayList<LocaleTag>(list.size)
        for (index in 0 until list.size) {
            val item = list[index]
            val saver = ItemSavers.saverOf(LocaleTag.DEFAULT)
            // A stored false means "no value" unless the saver never yields null
            val restored = if ((item != false || saver is NonNullValueSaver) && item != null) {
                saver.restore(item)
            } else {
                null
            }
            // A null element, or a false one when the saver is not a NonNullValueSaver, leaves
            // restored null, so !! throws.
            items.add(restored!!)
        }
        return ImmutableItemList(items)
    }
}
