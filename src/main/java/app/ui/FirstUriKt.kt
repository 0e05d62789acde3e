/*
 * Scans the wrapped clip data items in order and returns the first non-null URI, or null when no
 * item has one.
 */
package app.ui

import android.net.Uri

fun firstUri(wrapper: ClipDataWrapper): Uri? {
    val n = wrapper.clipData.itemCount
    for (i in 0 until n) {
        val item = wrapper.clipData.getItemAt(i)
        val uri = item.uri
        if (uri != null) {
            return uri
        }
    }
    return null
}
