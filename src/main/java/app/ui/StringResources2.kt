/*
 * Composable helpers that look up strings, plurals and string arrays through resources(),
 * optionally filling in format arguments.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun getString2(resId: Int): String {
    return resources().getString(resId)
}

@Composable
fun getQuantityString(resId: Int, quantity: Int): String {
    return resources().getQuantityString(resId, quantity)
}

@Composable
fun getStringArray(resId: Int): Array<String> {
    return resources().getStringArray(resId)
}

@Composable
fun getFormattedString(resId: Int, vararg args: Any?): String {
    // The spread operator passes each vararg element as its own format argument instead of one
    // array.
    return resources().getString(resId, *args)
}

@Composable
fun getQuantityFormattedString(resId: Int, quantity: Int, vararg args: Any?): String {
    return resources().getQuantityString(resId, quantity, *args)
}
