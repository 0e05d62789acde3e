/*
 * Single-method predicate that decides whether a Region2 passes a check.
 */
package app.ui

interface ScrollCheck {
    fun check(input: Region2): Boolean
}
