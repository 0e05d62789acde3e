/*
 * Declares a single-method formatter that builds a string from indent settings and a purpose and
 * may throw JSONException.
 */
package app.ui

import org.json.JSONException

fun interface JsonFormatter {
    @Throws(JSONException::class)
    fun format(indentSpaces: Int, indentMode: Int, purpose: String?): String
}
