/*
 * Immutable Stateful holder for a single Long value.
 */
package app.ui

class LongWrapper2(val value: Long) : Stateful
