package app.ui

/** Texts with a placeholder filled in. */
object TextTemplate {
    /** [template] with each [placeholder] replaced by [value]. */
    @JvmStatic
    fun replace(template: String, placeholder: String, value: String): String = template.replace(placeholder, value)
}
