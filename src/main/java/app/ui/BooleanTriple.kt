/*
 * Holds three Booleans as one value; being a data class gives value equality, copy and
 * destructuring in declaration order.
 */
package app.ui

public data class BooleanTriple(val first: Boolean, val second: Boolean, val third: Boolean)
