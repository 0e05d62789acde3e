/*
 * Single-method callback that is handed a WindowInfo when a result arrives.
 */
package app.ui

fun interface ResultListener {
    fun onResult(info: WindowInfo)
}
