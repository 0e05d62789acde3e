/*
 * A single shared ValueBase instance whose value is null.
 */
package app.ui

object EmptyValue : ValueBase(value = null)
