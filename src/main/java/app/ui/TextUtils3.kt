/*
 * Reports emptiness of an AnnotatedString by calling its isEmpty(start, end) over 0 to length.
 */
@file:JvmName("TextUtils3")

package app.ui

fun isEmpty(text: AnnotatedString): Boolean {
    return text.isEmpty(0, text.length)
}
