/*
 * Shared consumer that accepts any Element and does nothing.
 */
package app.ui

val ElementConsumer: (Element) -> Unit = {}
