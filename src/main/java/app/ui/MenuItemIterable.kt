/*
 * Exposes a Menu's items as an ElementSequence by delegating iteration to the menu.
 */
package app.ui

import android.view.Menu
import android.view.MenuItem

class MenuItemIterable(private val menu: Menu) : ElementSequence<MenuItem> {

    override fun iterator(): Iterator<MenuItem> = menu.iterator()
}
