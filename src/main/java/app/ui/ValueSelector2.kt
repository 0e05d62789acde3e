/*
 * Ignores the matcher and returns the locale's tag.
 */
package app.ui

val ValueSelector2 = { _: Matcher2, locale: LocaleTag -> locale.tag() }
