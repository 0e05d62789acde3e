/*
 * An immutable holder of a single Int, exposed as a plain JVM field.
 */
package app.ui

class IntBox(@JvmField val value: Int)
