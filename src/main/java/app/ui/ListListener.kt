/*
 * Callback contract that receives a list of folded widgets on each notification.
 */
package app.ui

interface ListListener {
    fun onListChanged(list: List<FoldedWidget>)
}
