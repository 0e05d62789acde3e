package app.ui

/**
 * Determine whether the given string contains any non-ASCII character or any letter.
 */
fun containsLetter(s: String) = s.isLetterContent()

fun configOptions(block: OptionsBuilder.() -> Unit): ConfigOptions2 = OptionsBuilder().apply(block).build()

fun String.isLetterContent(): Boolean = any { it.code >= 128 || it.isLetter() }
