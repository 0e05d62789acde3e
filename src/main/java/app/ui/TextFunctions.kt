package app.ui

/** Puts [value] where [placeholder] stands in [template]. */
object TextFunctions {
    fun substitute(template: String, placeholder: String, value: String): String = template.replace(placeholder, value)
}
