/*
 * Each call returns InlineWrapper2's null or default arrangement spec unchanged.
 */
package app.ui

class Providers2 {
    fun nullValue(): ArrangementSpec = InlineWrapper2.nullValue
    fun defaultValue(): ArrangementSpec = InlineWrapper2.defaultValue
}
