/*
 * Deprecated top-level forwarders that hand their arguments unchanged to the same-named functions
 * on Item.
 */
package app.ui

import androidx.compose.ui.layout.Measurable

@Deprecated("")
public fun Item.containsItem(o: List<Measurable>?): Boolean = Item.containsItem(this, o)

@Deprecated("")
public fun withLabel(item: Item, value: String?, count: Float): Item = Item.withLabel(item, value, count)

@Deprecated("")
public fun setInterpolator(item: Item, interpolator: FloatInterpolators, label: Int) {
    Item.setInterpolator(item, interpolator, label)
}
