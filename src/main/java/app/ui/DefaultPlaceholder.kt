/*
 * Provides one shared placeholder instance built with a null value.
 */
package app.ui

object DefaultPlaceholder : PlaceholderValue(null)
