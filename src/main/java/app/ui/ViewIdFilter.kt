/*
 * A predicate over name-to-View entries that keeps an entry when the id ActionModeUtils reports
 * for its View is in ids.
 */
package app.ui

import android.view.View

class ViewIdFilter(private val ids: Collection<String>) : SingleArgFunction<Map.Entry<String, View>, Boolean> {
    override fun invoke(it: Map.Entry<String, View>): Boolean = ListUtils3.contains(ids, ActionModeUtils.idOf(it.value))
}
