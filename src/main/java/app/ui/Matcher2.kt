/*
 * A single-method predicate over any nullable value that can be written as a lambda.
 */
package app.ui

internal fun interface Matcher2 { fun matches(value: Any?): Boolean }
