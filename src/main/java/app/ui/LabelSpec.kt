/*
 * Holds a label's fixed name with mutable text, bold flag and optional style.
 */
package app.ui

internal data class LabelSpec(
    val name: String,
    var text: String,
    var bold: Boolean = false,
    var style: LabelStyle? = null
)
