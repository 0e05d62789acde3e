/*
 * Declares one contract: implementers hand out a Releasable through releasable().
 */
package app.ui

interface StateHolder3 {
    fun releasable(): Releasable
}
