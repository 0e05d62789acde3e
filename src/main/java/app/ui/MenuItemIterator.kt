/*
 * Mutable iterator over an Android Menu that reads items by position and removes them through the
 * menu.
 */
package app.ui

import android.view.Menu
import android.view.MenuItem

class MenuItemIterator(@JvmField val menu: Menu) : MutableIterator<MenuItem> {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean = index < menu.size()

    override fun remove() {
        // next already advanced index, so --index targets the item it last returned and leaves the
        // cursor on the item that shifts into its place.
        menu.removeItem(menu.getItem(--index)?.itemId ?: throw IndexOutOfBoundsException())
    }

    override fun next() = menu.getItem(index++) ?: throw IndexOutOfBoundsException()
}
